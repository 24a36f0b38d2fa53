package com.calbedor.commonframework.util;

import android.content.Context;

import unnamed.ApiUrls;
import unnamed.DataDecoder;
import unnamed.ImageUtility;

/**
 * Fetches images ahead into the image cache, under the names DrawableLoader reads.
 */
public final class ImagePrefetcher {
	private static ImagePrefetcher instance = null;

	private ImagePrefetcher() {
	}

	/**
	 * Creates the one shared instance on first call; synchronized so two first callers cannot both
	 * create it. The context is not used.
	 */
	public static synchronized ImagePrefetcher getInstance(Context context) {
		if (instance == null) {
			instance = new ImagePrefetcher();
		}
		return instance;
	}

	/**
	 * Fetches the image on a background thread into the image cache.
	 */
	public void prefetch(String url) {
		// Each call starts its own thread, and calls for the same URL are not merged.
		new PrefetchThread(url).start();
	}

	static final class PrefetchThread extends Thread {
		private final String url;

		PrefetchThread(String url) {
			this.url = url;
		}

		@Override
		public void run() {
			ImageUtility.getDrawable(url, ApiUrls.imageCacheDir + DataDecoder.convert(url));
		}
	}
}
