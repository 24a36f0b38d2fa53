package com.calbedor.hahaqiqu.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.FileUtility;
import unnamed.NetworkChecker;
import unnamed.TextUtility;

/**
 * Loads detail pages through a file cache.
 */
public final class DetailHelper {
	/** Hours a cached page stays valid, as in BaseRunnable. */
	private static final int CACHE_EXPIRE_TIME = 12;

	/**
	 * The detail HTML: the cache file when it is there and not expired, else fetched and written
	 * to the cache file. Null on failure.
	 */
	public static String fetchDetail(String url, String cacheName) {
		if (FileUtility.fileExists(cacheName) && !FileUtility.isCacheExpired(cacheName, CACHE_EXPIRE_TIME)) {
			InputStream in = FileUtility.openFileStream(cacheName);
			if (in != null) {
				String cached = TextUtility.readStreamAsString(in, "UTF-8");
				// An empty cache file counts as a miss, and the page is fetched again.
				if (cached.length() > 0) {
					return cached;
				}
			}
		}
		String content = null;
		try {
			content = NetworkChecker.fetchContent(url);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		// Only non-empty content is written, so an empty answer never replaces a cache file.
		if (content != null && content.length() > 0) {
			try {
				// Written as UTF-8, the charset the cache read uses.
				FileUtility.writeFile(new ByteArrayInputStream(content.getBytes("UTF-8")), cacheName);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return content;
	}
}
