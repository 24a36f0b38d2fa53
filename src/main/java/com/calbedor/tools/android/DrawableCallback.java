/*
 * Receives an image URL and the object the load thread produced for it.
 */
package com.calbedor.tools.android;

public interface DrawableCallback {
	public void onLoaded(final String url, final Object image);
}
