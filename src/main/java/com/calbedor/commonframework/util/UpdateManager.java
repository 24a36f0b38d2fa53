package com.calbedor.commonframework.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.calbedor.tools.android.AppUtils;
import com.calbedor.tools.android.LogUtil;

import unnamed.ApiUrls;
import unnamed.NetworkChecker;

/**
 * Reports this install to the update server.
 */
public final class UpdateManager {
	private static final String TAG = "UpdateManager";

	/**
	 * Sends device id, version, package name and the code to the keep-alive address on a
	 * background thread; the answer is ignored and failures are only logged.
	 */
	public static void reportInfo(Context context, int code) {
		new ReportThread(context, code).start();
	}

	static final class ReportThread extends Thread {
		private final Context context;
		private final int code;

		ReportThread(Context context, int code) {
			this.context = context;
			this.code = code;
		}

		@Override
		public void run() {
			try {
				String deviceId = AppUtils.getDeviceId(context);
				PackageInfo packageInfo = AppUtils.getPackageInfo(context);
				// Example query: ?sign=<device id>&ver=12&pn=<package name>&code=3.
				String params = "?sign=" + deviceId + "&ver=" + packageInfo.versionCode + "&pn="
						+ packageInfo.packageName + "&code=" + code;
				String url = AppUtils.buildUrl(context, ApiUrls.host, ApiUrls.keepAlivePath, params);
				NetworkChecker.fetchContent(url);
			} catch (Exception e) {
				LogUtil.log(TAG, "reportInfo failed: " + e);
			}
		}
	}
}
