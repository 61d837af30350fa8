/*
 * Process-wide holder for an app-supplied ImageLoader that shows an image source in an ImageView;
 * get returns null until set has been called.
 */
package com.branelix.album;

import android.widget.ImageView;

public class AlbumImageLoader {

	private static AlbumImageLoader instance;
	private ImageLoader imageLoader;

	private AlbumImageLoader() {
	}

	public static AlbumImageLoader getInstance() {

		// Double-checked so the lock is taken only while the instance is still null.
		if (instance == null) {
			synchronized (AlbumImageLoader.class) {
				if (instance == null) {
					instance = new AlbumImageLoader();
				}
			}
		}
		return instance;
	}

	public ImageLoader get() {
		return imageLoader;
	}

	public void set(ImageLoader imageLoader) {
		this.imageLoader = imageLoader;
	}

	public interface ImageLoader {
		void display(Object url, ImageView imageView);
	}
}
