package com.calbedor.hahaqiqu;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import unnamed.ApiUrls;
import unnamed.FileUtility;

/**
 * Launcher: prepares the storage folders on a worker thread, then the handler opens the news
 * categories. Without mounted external storage it only tells the user and ends.
 */
public class HHJQSplash extends Activity {
	/**
	 * True while the splash may still move on; cleared when the splash goes away first.
	 */
	boolean running;

	/**
	 * Created on the main thread, so the splash thread's message is handled there.
	 */
	Handler splashHandler = new SplashHandler(this);

	/**
	 * Points the cache, image cache and user folders at external storage (each path ends in
	 * "/") and creates them.
	 */
	static void loadSplashData() {
		// Example: a root of /mnt/sdcard gives /mnt/sdcard/qiqu/cache/.
		String root = Environment.getExternalStorageDirectory().getPath();
		// These static paths are read by other screens, so they must be set before any cache or
		// favourites access.
		ApiUrls.cachePath = root + "/qiqu/cache/";
		ApiUrls.imageCacheDir = root + "/qiqu/image/";
		ApiUrls.userDir = root + "/qiqu/user/";
		FileUtility.createDir(ApiUrls.cachePath);
		FileUtility.createDir(ApiUrls.imageCacheDir);
		FileUtility.createDir(ApiUrls.userDir);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// Storage is checked first because every folder lives on it.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// Set before the thread starts so the handler sees it as true.
			running = true;
			new SplashThread(this).start();
		} else {
			new AlertDialog.Builder(this).setTitle(R.string.title_alert)
					.setMessage(R.string.content_ExitNoSdcardMsg)
					.setPositiveButton(R.string.btn_OK, new SplashDialogListener(this))
					.setCancelable(false).create().show();
		}
	}

	@Override
	protected void onDestroy() {
		// A splash closed before the handler runs must not open the news screen.
		running = false;
		super.onDestroy();
	}
}
