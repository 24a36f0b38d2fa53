/*
 * Loads one image off the calling thread for DrawableLoader, caches it and hands it to the
 * handler.
 */
package com.calbedor.tools.android;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

import unnamed.ImageUtility;

final class DrawableLoadThread extends Thread {
	final DrawableLoader loader;
	private final String cacheKey;
	private final String url;
	private final Handler handler;

	DrawableLoadThread(final DrawableLoader loader, final String cacheKey, final String url, final Handler handler) {
		super();
		this.loader = loader;
		this.cacheKey = cacheKey;
		this.url = url;
		this.handler = handler;
	}

	public final void run() {
		super.run();

		// ImageUtility gets the loader's prefix plus the converted key, while the cache uses the
		// key alone, matching what DrawableLoader.load looks up.
		String key = this.loader.keyPrefix + this.cacheKey;
		Drawable drawable = ImageUtility.getDrawable(this.url, key);
		// The result is cached and sent as is; a null drawable makes later loads fetch again.
		this.loader.cache.put(this.cacheKey, new SoftReference<Drawable>(drawable));

		Message message = this.handler.obtainMessage(0, drawable);
		this.handler.sendMessage(message);
	}
}
