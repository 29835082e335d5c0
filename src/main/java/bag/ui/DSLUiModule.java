/*
 * Eclipse UI Guice module that only passes the plugin to its generated base.
 */
package bag.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;

public class DSLUiModule extends AbstractDSLUiModule {
	public DSLUiModule(AbstractUIPlugin plugin) {
		super(plugin);
	}
}
