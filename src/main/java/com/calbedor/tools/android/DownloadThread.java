/*
 * Runs DownloadDialog.download off the UI thread with the dialog's stored URL and directory,
 * dismissing the dialog on any exception.
 */
package com.calbedor.tools.android;

final class DownloadThread extends Thread {
	final DownloadDialog dialog;

	DownloadThread(final DownloadDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public final void run() {
		try {
			this.dialog.download(this.dialog.downloadUrl, this.dialog.saveDir);
		} catch (Exception e) {
			e.printStackTrace();
			this.dialog.dismiss();
		}
	}
}
