package com.calbedor.tools.android;

import java.io.IOException;

final class DownloadThread extends Thread {
	final DownloadDialog dialog;

	DownloadThread(final DownloadDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public final void run() {
		try {
			this.dialog.download(this.dialog.downloadUrl, this.dialog.saveDir);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
