/*
 * Standalone language setup that adds a static entry point for EMF registration.
 */
package bag;

public class DSLStandaloneSetup extends DSLStandaloneSetupGenerated {
	/**
	 * Creates the runtime injector and registers the language with EMF's global registries;
	 * callers ignore the injector it returns.
	 */
	public static void doSetup() {
		new DSLStandaloneSetup().createInjectorAndDoEMFRegistration();
	}
}
