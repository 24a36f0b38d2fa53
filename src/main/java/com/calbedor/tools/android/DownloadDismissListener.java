/*
 * Stops the download whenever the download dialog is dismissed, reaching that dialog through the
 * click listener, its UpdateHandler and the check thread.
 */
package com.calbedor.tools.android;

import android.content.DialogInterface;

final class DownloadDismissListener implements DialogInterface.OnDismissListener {
	final DownloadClickListener clickListener;

	DownloadDismissListener(DownloadClickListener clickListener) {
		super();
		this.clickListener = clickListener;
	}

	public final void onDismiss(final DialogInterface dialog) {
		this.clickListener.handler.thread.downloadDialog.stopDownload();
	}
}
