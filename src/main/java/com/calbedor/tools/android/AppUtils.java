/*
 * Static helpers for an Android app: reading the device id, the app's package info and the active
 * network kind, building request URLs and measuring the screen. buildUrl calls getNetworkType and
 * adds a fixed host prefix only for code 2, so the codes returned there decide the URL shape.
 */
package com.calbedor.tools.android;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import unnamed.DataDecoder;

public final class AppUtils {

	public static String getDeviceId(final Context context) {
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = manager.getDeviceId();
		// A non-null id is passed through DataDecoder.convert before it is logged and returned; a
		// null id is returned as null.
		if (deviceId != null) {
			deviceId = DataDecoder.convert(deviceId);
		}
		LogUtil.print("lzq", "mid:" + deviceId);
		return deviceId;
	}

	public static String buildUrl(final Context context, final String baseUrl, final String path, final String params) {
		StringBuilder sb = new StringBuilder();
		sb.append("http://");
		int networkType = AppUtils.getNetworkType(context);
		if (networkType == 2) {
			sb.append("10.0.0.172:80/");
		}
		sb.append(baseUrl);
		sb.append(path);
		if (params != null) {
			sb.append(params);
		}
		return sb.toString();
	}

	public static PackageInfo getPackageInfo(Context context) {
		PackageManager manager = context.getPackageManager();
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * Returns 1 for any non-mobile network, 2 for mobile whose extra info contains wap in any
	 * letter case, 3 for other mobile, and 4 when there is no connectivity service, no active
	 * network or no extra info.
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return 4;
		}
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo == null) {
			return 4;
		}
		if (networkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
			return 1;
		}
		String extraInfo = networkInfo.getExtraInfo();
		if (extraInfo == null) {
			return 4;
		}
		if (extraInfo.toLowerCase().contains("wap")) {
			return 2;
		} else {
			return 3;
		}
	}

	/**
	 * The context must be an Activity or the cast throws. The returned rect runs from (0,0) to the
	 * display metrics' pixel width and height, e.g. 0,0,1080,1920 on a 1080 by 1920 display.
	 */
	public static Rect getScreenRect(final Context context) {
		Activity activity = (Activity) context;
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		return new Rect(0, 0, width, height);
	}
}
