package com.calbedor.hahaqiqu.util;

import com.calbedor.hahaqiqu.module.SortEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;

import unnamed.NetworkChecker;
import unnamed.TextUtility;

/**
 * Fetches pages as text and reads the categories from the category page.
 */
public final class ContentHelper {
	/**
	 * One category link: href with the cateid fragment (group 1), image src (group 2), title
	 * (group 3).
	 */
	private static final String CATEGORY_PATTERN = "<a\\s+href=\"[^\"]*?[?&](cateid=[^&\"]*)[^\"]*\"\\s*>"
			+ "\\s*<img\\s+src=\"([^\"]*)\"[^>]*>\\s*<span>([^<]*)</span>\\s*</a>";

	/**
	 * The page as text; null unless the server answers 200.
	 */
	public static String fetchText(String url) throws IOException {
		return NetworkChecker.fetchContent(url);
	}

	/**
	 * The categories linked from the page, in page order; empty when none is found.
	 */
	public static ArrayList parseList(String html) {
		ArrayList list = new ArrayList();
		// Example: <a href="list.aspx?type=1&cateid=12"><img src="a.png"><span> Jokes </span></a>
		// gives cateId "cateid=12", imgUrl "a.png" and title "Jokes".
		Matcher m = TextUtility.matcher(html, CATEGORY_PATTERN);
		while (m.find()) {
			SortEntity entity = new SortEntity();
			entity.setCateId(m.group(1));
			entity.setImgUrl(m.group(2));
			entity.setTitle(m.group(3).trim());
			list.add(entity);
		}
		return list;
	}
}
