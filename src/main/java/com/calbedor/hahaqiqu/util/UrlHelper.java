package com.calbedor.hahaqiqu.util;

import com.calbedor.hahaqiqu.module.BaiduNewsEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import unnamed.NetworkChecker;
import unnamed.TextUtility;

/**
 * Reads the links of the headline page.
 */
public final class UrlHelper {
	/** A plain link: href (group 1) and its text (group 2). */
	private static final String LINK_PATTERN = "<a\\s+[^>]*?href=\"([^\"]*)\"[^>]*>([^<]*)</a>";

	/**
	 * Each link with text as BaiduNewsEntity(title, href); an empty list when the page cannot be
	 * read.
	 */
	public static List fetchList(String url) {
		ArrayList list = new ArrayList();
		String html = null;
		try {
			html = NetworkChecker.fetchContent(url);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Failure gives an empty list, so callers handle it as a page without links.
		if (html == null) {
			return list;
		}
		Matcher m = TextUtility.matcher(html, LINK_PATTERN);
		while (m.find()) {
			String title = m.group(2).trim();
			// Links whose text is only whitespace are skipped.
			if (title.length() > 0) {
				list.add(new BaiduNewsEntity(title, m.group(1)));
			}
		}
		return list;
	}
}
