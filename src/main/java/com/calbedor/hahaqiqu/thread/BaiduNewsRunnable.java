package com.calbedor.hahaqiqu.thread;

import android.os.Handler;

import com.calbedor.hahaqiqu.util.UrlHelper;
import com.calbedor.tools.android.StoppableRunnable;

import unnamed.ApiUrls;

public class BaiduNewsRunnable extends StoppableRunnable {

	private String url = null;

	public BaiduNewsRunnable(String url, Handler handler) {
		super(handler);
		this.url = url;
	}

	@Override
	public void run() {
		// Overwrites the shared static headline list, so any earlier list is replaced even when
		// this fetch returns nothing.
		ApiUrls.headlines = UrlHelper.fetchList(url);
		// Code 0 means a non-empty list was stored; 1 covers both null and empty.
		if (ApiUrls.headlines != null && ApiUrls.headlines.size() > 0) {
			sendMessage(0, null);
		} else
			sendMessage(1, null);
	}

}
