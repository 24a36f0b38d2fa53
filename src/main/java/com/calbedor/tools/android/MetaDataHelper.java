/*
 * Reads values from the application meta-data in this package's manifest.
 */
package com.calbedor.tools.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class MetaDataHelper {

	/**
	 * A non-string value makes the cast throw; a missing key, or a failed package lookup, gives
	 * null.
	 */
	public static String getMetaString(final Context context, final String key) {
		return (String) getMetaData(context, key);
	}

	private static Object getMetaData(final Context context, final String key) {
		Object value = null;
		
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			value = ai.metaData.get(key);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return value;
	}

}
