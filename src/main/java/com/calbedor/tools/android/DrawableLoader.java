/*
 * Soft-reference image cache keyed by DataDecoder.convert of the URL: load returns a live cached
 * drawable at once, otherwise starts a DrawableLoadThread and returns null, with the image
 * arriving later through the callback.
 */
package com.calbedor.tools.android;

import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;

import unnamed.DataDecoder;

public final class DrawableLoader extends SoftCache {
	String keyPrefix = null;

	public DrawableLoader(final String keyPrefix) {
		super();
		this.keyPrefix = keyPrefix;
	}

	@SuppressWarnings("unchecked")
	public final Drawable load(final String url, final DrawableCallback ic) {
		String cacheKey = DataDecoder.convert(url);
		if (this.cache.containsKey(cacheKey)) {
			SoftReference<Drawable> reference = (SoftReference<Drawable>) cache.get(cacheKey);
			Drawable drawable = reference.get();
			if (drawable != null) {
				return drawable;
			}
		}
		// The handler binds to the calling thread's Looper, so load must run on a thread that has
		// one.
		DrawableHandler handler = new DrawableHandler(this, ic, url);
		new DrawableLoadThread(this, cacheKey, url, handler).start();
		return null;
	}
}
