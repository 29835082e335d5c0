/*
 * Empty runtime Guice module that adds nothing to the bindings it inherits.
 */
package bag;

public class DSLRuntimeModule extends AbstractDSLRuntimeModule {
}
