/*
 * Labels object descriptions exactly as DefaultDescriptionLabelProvider does, with nothing
 * overridden.
 */
package bag.ui.labeling;

import org.eclipse.xtext.ui.label.DefaultDescriptionLabelProvider;

public class DSLDescriptionLabelProvider extends DefaultDescriptionLabelProvider {

}
