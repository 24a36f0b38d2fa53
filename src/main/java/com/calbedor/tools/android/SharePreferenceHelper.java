/*
 * Static wrappers around named SharedPreferences files opened in private mode: each call fetches
 * the file by name, then reads with a fixed default or writes through commit(), which writes
 * synchronously before returning.
 */
package com.calbedor.tools.android;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharePreferenceHelper {

	/** 获取long型 */
	public static long getLong(final Context context, final String name, final String key) {
		SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		if (sp != null) {
			return sp.getLong(key, -1);
		} else {
			return -1;
		}
	}

	/** 获取String */
	public static String getString(Context context, final String name, final String key, final String defaultValue) {
		SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		if (sp != null) {
			return sp.getString(key, defaultValue);
		} else {
			return defaultValue;
		}
	}

	/** 清除 */
	public static void clearPreferences(final Context context, final String name) {

		SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		Map<String, ?> map = sp.getAll();
		// Nothing is written when the file is already empty.
		if (!map.isEmpty()) {
			sp.edit().clear().commit();
		}
	}

	/** 获取int型 */
	public static int getInt(final Context context, final String name, final String key) {
		SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		if (sp != null) {
			return sp.getInt(key, -1);
		} else {
			return -1;
		}
	}

	/** 获取int型，默认200 */
	public static int getIntWithDefault(final Context context, final String name, final String key) {
		SharedPreferences p = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		if (p != null) {
			return p.getInt(key, 200);
		} else {
			return 200;
		}
	}

	/** 根据key前缀，搜索，并删除 */
	public static int removeByPrefix(final Context context, String filename, String prefix) {
		SharedPreferences p = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
		int retValue = -1;

		// Iterates the snapshot from getAll, removing each matching key with its own commit;
		// values are read with getInt, so a matching key holding another type throws.
		Map<String, ?> map = p.getAll();
		if (!map.isEmpty()) {
			for (String key : map.keySet()) {
				if (key.startsWith(prefix)) {
					retValue = p.getInt(key, -1);
					p.edit().remove(key).commit();
					// Stops at the first removed key whose value is not -1 and returns that value;
					// e.g. with prefix dl_, a visited dl_a holding -1 is removed and the scan goes
					// on, then dl_b holding 7 is removed and 7 is returned, leaving later matches
					// in place. With no match the result stays -1.
					if (retValue != -1) {
						break;
					}
				}
			}
		}

		return retValue;
	}

	/** 设置int值 */
	public static void setSharepreferenceInt(final Context context, final String name, final String key, final int value) {
		context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putInt(key, value).commit();

	}

	/** 设置long值 */
	public static void setSharepreferenceLong(final Context context, final String name, final String key, final long value) {
		context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putLong(key, value).commit();

	}

	/** 设置String值 */
	public static void setSharepreferenceString(final Context context, final String name, final String key, final String value) {
		// Passing null as value to putString removes the key.
		context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
