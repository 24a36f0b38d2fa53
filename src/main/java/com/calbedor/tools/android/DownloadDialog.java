/*
 * Progress dialog that also runs an APK download: startDownload spawns a DownloadThread, which
 * calls download with the URL and directory stored by setDownloadInfo. download streams the file
 * while updating the bar, then, unless stopDownload was called, opens the file with the package
 * installer intent and dismisses itself.
 */
package com.calbedor.tools.android;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import unnamed.FileUtility;

public final class DownloadDialog extends ProgressDialog {
	String downloadUrl;
	String saveDir;
	private Context context = null;
	/**
	 * Written by stopDownload from another thread and read in the download loop, hence volatile.
	 */
	private volatile boolean running = true;

	public DownloadDialog(final Context context) {
		super(context);
		this.context = context;
	}

	public final void stopDownload() {
		this.running = false;
	}

	public final void setDownloadInfo(String url, String dir) {
		this.downloadUrl = url;
		this.saveDir = dir;
	}

	public final void startDownload() {
		new DownloadThread(this).start();
	}

	public final void download(final String url, final String dir) throws IOException {
		// The file name is the text after the last slash, e.g. app.apk, and is appended to dir
		// with no separator, so dir must end with one.
		String filename = url.substring(url.lastIndexOf("/") + 1);
		URL myURL = new URL(url);
		URLConnection conn = myURL.openConnection();
		conn.connect();
		InputStream is = conn.getInputStream();
		FileOutputStream fos = null;
		try {
			double length = conn.getContentLength();
			// A missing or zero Content-Length aborts before any file is touched, since the
			// percentage needs a total.
			if (length <= 0.0D) {
				throw new RuntimeException("无法获知文件大小 ");
			}
			if (is == null) {
				throw new RuntimeException("stream is null");
			}
			FileUtility.deleteFile(dir + filename);
			fos = new FileOutputStream(dir + filename);
			byte[] buf = new byte[1024];
			double count = 0.0D;
			int prev = (int) (100.0D * (count / length));
			super.setProgress(prev);
			do {
				int numread = is.read(buf);
				if (numread == -1) {
					break;
				}
				fos.write(buf, 0, numread);
				count += numread;
				// Percentage of bytes read, e.g. 1024 of 2048 gives 50; the bar is updated only
				// when the whole percent changes.
				int now = (int) (100.0D * (count / length));
				if (prev != now) {
					LogUtil.print("run", "prev=" + prev);
					prev = now;
					super.setProgress(now);
				}
			} while (this.running);
		} finally {
			try {
				is.close();
			} catch (Exception ex) {
				LogUtil.print("tag", "error: " + ex.getMessage());
			}
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (Exception ex) {
				LogUtil.print("tag", "error: " + ex.getMessage());
			}
		}
		// The install screen opens only when the loop ended without stopDownload; NEW_TASK is
		// needed when starting an activity from a non-Activity context.
		if (this.running) {
			Uri uri = Uri.fromFile(new File(dir + filename));
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.context.startActivity(intent);
		}
		super.dismiss();
	}
}
