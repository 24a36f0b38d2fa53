package com.calbedor.hahaqiqu.util;

import android.content.Context;

import com.calbedor.hahaqiqu.module.XHPMEntity;
import com.calbedor.tools.android.SharePreferenceHelper;

import java.io.File;
import java.util.ArrayList;

import unnamed.ApiUrls;
import unnamed.FileUtility;
import unnamed.ObjectFileUtility;

/**
 * Keeps the favourites file, newest first.
 */
public final class FavoriteUtil {

	/**
	 * Puts the entity first in the favourites file, dropping an older entry with the same uid and
	 * keeping at most the "favoritesize" preference.
	 */
	public static void saveEntity(Context context, XHPMEntity entity) {
		String fileName = ApiUrls.userDir + "collection_data.bin";
		File folder = new File(ApiUrls.userDir);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		ArrayList items = null;
		if (FileUtility.fileExists(fileName)) {
			items = (ArrayList) ObjectFileUtility.readObjectFromFile(fileName);
		}
		if (items == null) {
			items = new ArrayList();
		}
		// Walks backwards so that removing at i does not shift entries not yet checked.
		for (int i = items.size() - 1; i >= 0; i--) {
			XHPMEntity old = (XHPMEntity) items.get(i);
			// A null uid never matches, so such entities are always added as new entries.
			if (entity.getUid() != null && entity.getUid().equals(old.getUid())) {
				items.remove(i);
			}
		}
		items.add(0, entity);
		// Example: a preference of "20" with 21 entries after adding drops the last, oldest one. A
		// non-numeric value throws NumberFormatException.
		int maxSize = Integer.parseInt(SharePreferenceHelper.getString(context,
				"com.calbedor.hahaqiqu_preferences", "favoritesize", "50"));
		while (items.size() > maxSize) {
			items.remove(items.size() - 1);
		}
		ObjectFileUtility.writeObjectToFile(items, fileName);
	}
}
