/*
 * Handles the download button of the update prompt by reusing the check thread's shared
 * DownloadDialog as a horizontal progress bar for the bundle's downloadurl, saving into the
 * thread's savePath.
 */
package com.calbedor.tools.android;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

final class DownloadClickListener implements DialogInterface.OnClickListener {
	final UpdateHandler handler;
	private final Bundle downloadInfo;

	DownloadClickListener(final UpdateHandler handler, final Bundle bundle) {
		this.handler = handler;
		this.downloadInfo = bundle;
	}

	public final void onClick(final DialogInterface dialog, final int which) {
		this.handler.thread.downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		this.handler.thread.downloadDialog.setMessage("升级包下载中...");
		this.handler.thread.downloadDialog.setCancelable(true);
		this.handler.thread.downloadDialog.setDownloadInfo(this.downloadInfo.getString("downloadurl"), this.handler.thread.savePath);
		this.handler.thread.downloadDialog.startDownload();
		this.handler.thread.downloadDialog.show();

		// Attached after the download starts, so any dismissal of the dialog, including a user
		// cancel, stops it.
		this.handler.thread.downloadDialog.setOnDismissListener(new DownloadDismissListener(this));
	}
}
