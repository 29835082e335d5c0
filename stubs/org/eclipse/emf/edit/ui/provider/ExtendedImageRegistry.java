// Stand-in for org.eclipse.emf.edit.ui (no registry serves it): SWT images of emf.edit image URLs.
package org.eclipse.emf.edit.ui.provider;

import java.net.URL;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class ExtendedImageRegistry {
	private static final ExtendedImageRegistry INSTANCE = new ExtendedImageRegistry();

	public static ExtendedImageRegistry getInstance() {
		return INSTANCE;
	}

	/**
	 * Uncached and URL-only, unlike EMF's.
	 */
	public Image getImage(Object image) {
		return image instanceof URL ? ImageDescriptor.createFromURL((URL) image).createImage() : null;
	}
}
