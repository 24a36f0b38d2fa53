/*
 * Checks in the background for a newer app build: run() sends the device id, version code and
 * package name to the update URL, parses the XML reply with UpdateXmlHandler and posts the result
 * to an UpdateHandler that shows dialogs. UpdateHandler and the download listeners reach the
 * handler, the shared DownloadDialog and the flags here through the thread field, so this object
 * holds their shared state. cancel() clears checking and stops any download.
 */
package com.calbedor.tools.android;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import unnamed.NetworkChecker;

public class CheckUpdateThread extends Thread {
	/**
	 * Message codes sent to UpdateHandler; its switch matches these same constants.
	 */
	static final int msgShowProgress = 0;
	static final int msgHideProgress = 1;
	static final int msgNoUpdate = 2;
	static final int msgUpdateFound = 3;
	Context context;
	boolean checking = true;
	ProgressDialog progressDialog;
	DownloadDialog downloadDialog;

	private String baseUrl = null;
	private String path = null;
	String savePath = null;
	boolean showDialog = false;
	private UpdateListener listener = null;

	private Handler handler;

	/**
	 * The UpdateHandler is built here, so it binds to the Looper of the thread calling the
	 * constructor and its dialog work runs there; construct on a thread with a Looper, normally
	 * the UI thread.
	 */
	public CheckUpdateThread(final Context context, final String baseUrl, final String path, final String savePath) {
		super();
		this.handler = new UpdateHandler(this);
		this.context = context;
		this.baseUrl = baseUrl;
		this.path = path;
		this.savePath = savePath;
		this.downloadDialog = new DownloadDialog(this.context);
	}

	public final void cancel() {
		this.checking = false;
		if (null != this.downloadDialog) {
			this.downloadDialog.stopDownload();
		}
	}

	public void run() {
		try {
			String deviceId = AppUtils.getDeviceId(context);
			PackageInfo packageInfo = AppUtils.getPackageInfo(context);
			// A null package info throws here and ends in the catch below, which sends
			// msgHideProgress.
			String sign = "?sign=" + deviceId + "&ver=" + packageInfo.versionCode + "&pn=" + packageInfo.packageName;
			String targetPath = AppUtils.buildUrl(this.context, this.baseUrl, this.path, sign);
			// checking is read only once here, so a later cancel() does not stop the request, only
			// the dialogs UpdateHandler gates on it.
			if (this.checking) {
				this.handler.sendEmptyMessage(msgShowProgress);
				InputStream is = NetworkChecker.openStream(targetPath);
				SAXParserFactory factory = SAXParserFactory.newInstance();
				// the handler matches on localName, which a parser fills in only when namespace aware
				factory.setNamespaceAware(true);
				UpdateXmlHandler xmlhandler = new UpdateXmlHandler(this);

				SAXParser parser = factory.newSAXParser();
				XMLReader reader = parser.getXMLReader();
				try {
					reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
					reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (Exception ignored) {
					// the parser does not support switching these features
				}
				reader.setContentHandler(xmlhandler);
				InputSource source = new InputSource(is);
				try {
					reader.parse(source);
				} finally {
					is.close();
				}
				String md5 = xmlhandler.getMd5();
				// The md5 value reaches the listener only when it is longer than 10 characters and
				// a listener is set.
				if (md5 != null && md5.length() > 10 && this.listener != null) {
					this.listener.onUpdateDescription(md5);
				}
				String description = xmlhandler.getDescription();
				if (description != null && !description.equals("-1")) {
					String downloadUrl = xmlhandler.getDownloadUrl();
					if (null != downloadUrl && (downloadUrl.startsWith("http://") || downloadUrl.startsWith("https://"))) {
						Bundle bundle = new Bundle();
						bundle.putString("description", description);
						bundle.putString("downloadurl", downloadUrl);

						Message msgSuccess = this.handler.obtainMessage(msgUpdateFound, bundle);
						this.handler.sendMessage(msgSuccess);
					} else {
						this.handler.sendEmptyMessage(msgNoUpdate);
					}
				} else {
					this.handler.sendEmptyMessage(msgNoUpdate);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.handler.sendEmptyMessage(msgHideProgress);
		}
	}

	public void setCheckUpdateListener(final UpdateListener listener) {
		this.listener = listener;
	}

}
