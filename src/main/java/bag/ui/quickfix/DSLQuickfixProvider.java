/*
 * Declares no quick-fix methods, so default Xtext quick-fix behavior applies unchanged.
 */
package bag.ui.quickfix;

import org.eclipse.xtext.ui.editor.quickfix.DefaultQuickfixProvider;

public class DSLQuickfixProvider extends DefaultQuickfixProvider {

}
