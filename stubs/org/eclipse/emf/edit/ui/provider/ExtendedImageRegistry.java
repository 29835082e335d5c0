/*
 * Stand-in for org.eclipse.emf.edit.ui (no registry serves it): turns the image objects of
 * emf.edit's item providers into SWT images, one per image object.
 */
package org.eclipse.emf.edit.ui.provider;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class ExtendedImageRegistry {
	private static final ExtendedImageRegistry INSTANCE = new ExtendedImageRegistry();
	private final Map<Object, Image> images = new HashMap<>();

	public static ExtendedImageRegistry getInstance() {
		return INSTANCE;
	}

	public synchronized Image getImage(Object object) {
		if (object instanceof Image || object == null)
			return (Image) object;
		if (object instanceof URL)
			return images.computeIfAbsent(object, url -> ImageDescriptor.createFromURL((URL) url).createImage());
		return null;
	}
}
