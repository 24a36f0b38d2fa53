package com.calbedor.hahaqiqu.view;

import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import unnamed.FileUtility;

/**
 * Saves the picture a picture screen shows into the device's pictures folder.
 */
public final class ImageSaver {
	final HHJQPicViewActivity activity;

	ImageSaver(HHJQPicViewActivity activity) {
		this.activity = activity;
	}

	/**
	 * Copies the shown picture's cache file (the image view's tag) into the pictures folder and
	 * says where it went, or that it failed.
	 */
	public final void save() {
		// Stays the failure text unless the copy succeeds; a missing cache file or an IOException
		// leaves it.
		String message = "图片保存失败！";
		String cacheFile = (String) activity.imageView.getTag();
		if (FileUtility.fileExists(cacheFile)) {
			File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			FileUtility.createDir(folder.getPath());
			// Named after the cache file plus ".jpg", so cache file "abc" becomes "abc.jpg" and
			// saving the same picture twice aims at the same file.
			File target = new File(folder, new File(cacheFile).getName() + ".jpg");
			try {
				FileUtility.copyFile(new File(cacheFile), target);
				message = "图片已保存到" + target.getPath();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}
}
