/*
 * Fetches text through ContentHelper and posts it with code 1, or with code 0 when it is null or
 * empty. An IOException is printed and treated as null content. Posting is skipped when the
 * handler is null or the runnable was stopped.
 */
package com.calbedor.hahaqiqu.thread;

import android.os.Handler;
import android.os.Message;

import com.calbedor.hahaqiqu.util.ContentHelper;

import java.io.IOException;

/**
 * 获取网络资源的Runnable
 */
public final class ResourcesGetRunnable extends BaseRunnable {
	private static final String TAG = "getResourcesRunnable";

	private String infoUrl;
	public ResourcesGetRunnable(String infoUrl, Handler handler) {
		super(handler);
		this.infoUrl = infoUrl;
	}

	@Override
	public final void run() {
		String content = null;

		try {
			content = ContentHelper.fetchText(infoUrl);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Log("解析后："+content);
		sendMessage((content == null || content.equals(""))?0:1, content);
	}

	@Override
	protected final void sendMessage(int code, Object obj) {
		if (mHandler != null && !mStop) {
			// The branch follows obj, not code: an empty string gets code 0 but still travels in
			// obj.
			if (obj==null) {
				mHandler.sendEmptyMessage(code);
			} else {
				Message msg = mHandler.obtainMessage(code, obj);
				Log("Message："+msg.obj);
				mHandler.sendMessage(msg);
			}
		}
	}

	@Override
	public final void setStop(boolean stop) {
		mStop = stop;
	}
}
