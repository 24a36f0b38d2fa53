/*
 * Called by CheckUpdateThread with the reply's md5 value once it exceeds 10 characters.
 */
package com.calbedor.tools.android;

public interface UpdateListener {
	public void onUpdateDescription(final String description);
}
