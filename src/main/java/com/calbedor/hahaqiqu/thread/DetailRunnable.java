/*
 * Fetches detail text for one URL through DetailHelper and posts it to the handler. DetailHelper
 * is passed a cache path that the constructor builds from the encoded URL. run posts code 1 with
 * the text when it is non-empty, 0 when it is null or empty, and -1 when there is no network.
 */
package com.calbedor.hahaqiqu.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calbedor.hahaqiqu.util.DetailHelper;

import unnamed.ApiUrls;
import unnamed.DataDecoder;
import unnamed.NetworkChecker;

/**
 * 获取详情信息
 */
public class DetailRunnable extends BaseRunnable {
	private Context context;
	private String detailUrl;
	private String cacheName;

	public DetailRunnable(Context context, String detailUrl, Handler handler) {
		super(handler);
		this.context = context;
		this.detailUrl = detailUrl;
		this.cacheName = ApiUrls.imageCacheDir + DataDecoder.encode(detailUrl);
	}

	@Override
	public void run() {
		String detailInfo = null;
		int code = -1;
		if (NetworkChecker.isAvailable(context)) {
			detailInfo = DetailHelper.fetchDetail(detailUrl, cacheName);
			if (detailInfo != null && !detailInfo.equals(""))
				code = 1;
			else
				code = 0;
		}
		sendMessage(code,detailInfo);
	}

	@Override
	protected void sendMessage(int code,Object obj) {
		// Only code 1 carries the text; other codes arrive as empty messages, so the receiver must
		// not read obj for them.
		if (code == 1 ) {
			Message request =mHandler.obtainMessage(code,obj);
			mHandler.sendMessage(request);
		} else {
			mHandler.sendEmptyMessage(code);
		}
	}

	@Override
	public void setStop(boolean stop) {
		mStop = stop;
	}
}
