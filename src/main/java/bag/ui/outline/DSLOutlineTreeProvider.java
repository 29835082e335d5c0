/*
 * Builds the editor outline with default tree rules, overriding nothing.
 */
package bag.ui.outline;

import org.eclipse.xtext.ui.editor.outline.impl.DefaultOutlineTreeProvider;

public class DSLOutlineTreeProvider extends DefaultOutlineTreeProvider {

}
