/*
 * Labels model objects using default Xtext behavior and an injected delegate.
 */
package bag.ui.labeling;

import com.google.inject.Inject;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.xtext.ui.label.DefaultEObjectLabelProvider;

/**
 * Provides labels for EObjects.
 */
public class DSLLabelProvider extends DefaultEObjectLabelProvider {

	/**
	 * Guice supplies the EMF label provider, which the superclass uses as its delegate.
	 */
	@Inject
	public DSLLabelProvider(AdapterFactoryLabelProvider delegate) {
		super(delegate);
	}
}
