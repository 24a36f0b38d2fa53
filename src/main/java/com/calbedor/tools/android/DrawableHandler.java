/*
 * Delivers a loaded image to the caller's callback on the thread that created this handler,
 * pairing the original URL with the message's obj, the drawable that DrawableLoadThread sent.
 */
package com.calbedor.tools.android;

import android.os.Handler;
import android.os.Message;

final class DrawableHandler extends Handler {
	final DrawableLoader loader;
	private final DrawableCallback callback;
	private final String imageUrl;

	DrawableHandler(final DrawableLoader loader, final DrawableCallback callback, final String url) {
		super();
		this.loader = loader;
		this.callback = callback;
		this.imageUrl = url;
	}

	public final void handleMessage(final Message message) {
		this.callback.onLoaded(this.imageUrl, message.obj);
	}
}
