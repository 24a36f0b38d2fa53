/*
 * Runs on the Looper of the thread that built CheckUpdateThread and turns its message codes into
 * dialogs. The spinner, its dismissal and the up-to-date notice happen only when the thread's
 * showDialog is set, while the upgrade prompt shows whenever checking is still true.
 */
package com.calbedor.tools.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;

final class UpdateHandler extends Handler {
	final CheckUpdateThread thread;

	UpdateHandler(final CheckUpdateThread thread) {
		super();
		this.thread = thread;
	}

	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case CheckUpdateThread.msgNoUpdate:
			if (thread.showDialog) {
				if (thread.progressDialog.isShowing()) {
					thread.progressDialog.dismiss();
				}
				new AlertDialog.Builder(thread.context).setTitle("提示").setMessage("当前已是最新版本！").setPositiveButton("关闭", null).create().show();
			}
			break;
		case CheckUpdateThread.msgUpdateFound:
			if (thread.showDialog) {
				if (thread.progressDialog.isShowing()) {
					thread.progressDialog.dismiss();
				}
			}
			// The bundle holds the description, rendered as HTML, and the downloadurl that
			// DownloadClickListener reads when the download button is pressed.
			Bundle bundle = (Bundle) msg.obj;
			AlertDialog upgradeDialog = new AlertDialog.Builder(thread.context).setTitle("升级提示").setMessage(Html.fromHtml(bundle.getString("description"))).setPositiveButton("下载安装包", new DownloadClickListener(this, bundle)).setNegativeButton("关闭", null).create();

			// A cancel() made while this message waited suppresses the prompt.
			if (thread.checking) {
				upgradeDialog.show();
			}
			break;
		case CheckUpdateThread.msgShowProgress:
			if (thread.showDialog) {
				if (thread.checking) {
					// A new spinner is made on each show message and kept in the thread so the
					// other cases can dismiss it.
					thread.progressDialog = new ProgressDialog(thread.context);
					thread.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					thread.progressDialog.setTitle("提示");
					thread.progressDialog.setMessage("正在获取数据...");
					thread.progressDialog.setIndeterminate(false);
					thread.progressDialog.setCancelable(true);
					thread.progressDialog.show();
				}
			}
			break;
		case CheckUpdateThread.msgHideProgress:
			if (thread.showDialog) {
				if (thread.progressDialog.isShowing()) {
					thread.progressDialog.dismiss();
				}
			}
			break;
		}
	}
}
