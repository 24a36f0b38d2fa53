/*
 * Keeps one shared list of activities in a single instance, created lazily on the first
 * getInstance call; callers then append with addActivity.
 */
package com.calbedor.hahaqiqu.util;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The app's list of open activities.
 */
public final class ActivityManager {
	private static ActivityManager instance = null;

	private final ArrayList activities = new ArrayList();

	private ActivityManager() {
	}

	public static synchronized ActivityManager getInstance() {
		if (instance == null) {
			instance = new ActivityManager();
		}
		return instance;
	}

	/**
	 * Appends without checking, so an activity added twice is listed twice.
	 */
	public void addActivity(Activity activity) {
		activities.add(activity);
	}
}
