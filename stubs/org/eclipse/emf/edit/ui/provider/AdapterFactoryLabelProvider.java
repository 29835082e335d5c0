// Stand-in for org.eclipse.emf.edit.ui (no registry serves it): labels from emf.edit item providers.
package org.eclipse.emf.edit.ui.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class AdapterFactoryLabelProvider extends LabelProvider {
	protected AdapterFactory adapterFactory;

	/**
	 * Unlike EMF's class, the stub never registers as a listener on a change-notifying factory.
	 */
	public AdapterFactoryLabelProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
	}

	IItemLabelProvider provider(Object object) {
		return (IItemLabelProvider) adapterFactory.adapt(object, IItemLabelProvider.class);
	}

	public String getText(Object object) {
		return provider(object) == null ? super.getText(object) : provider(object).getText(object);
	}

	public Image getImage(Object object) {
		return provider(object) == null ? null : ExtendedImageRegistry.getInstance().getImage(provider(object).getImage(object));
	}
}
