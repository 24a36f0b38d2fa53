/*
 * Fetches the text at a URL and posts it with code 1 when it is non-empty. Empty or null content
 * gives 0, no network gives -1, and a protocol or I/O error gives -2. Nothing is posted when the
 * handler is null or setStop(true) was called before sending.
 */
package com.calbedor.hahaqiqu.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calbedor.tools.android.LogUtil;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

import unnamed.NetworkChecker;

/**
 * 获取登录信息
 */
public class LoginRunnable extends BaseRunnable {
	private Context context;
	private String infoUrl;

	public LoginRunnable(Context context, String infoUrl, Handler handler) {
		super(handler);
		this.infoUrl = infoUrl;
		this.context = context;
	}

	@Override
	public void run() {
		int code = 0;
		String content = null;

		try {
			if (NetworkChecker.isAvailable(context)) {
				content = NetworkChecker.fetchContent(infoUrl);

				if (content != null && !content.equals(""))
					code = 1;

			}else
				code = -1;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			content = null;
			code = -2;
		} catch (IOException e) {
			e.printStackTrace();
			content = null;
			code = -2;
		}finally {
			// Sending from finally makes the error paths post their -2 code as well.
			sendMessage(code,content);
		}
	}

	@Override
	protected void sendMessage(int code, Object obj) {
		if (mHandler != null && !mStop) {
			if (code == 1) {
				// obj cannot be null here, because code 1 is set only for non-empty content.
				LogUtil.info("Message：", obj.toString());
				Message request = mHandler.obtainMessage(code, obj);
				mHandler.sendMessage(request);
			} else {
				mHandler.sendEmptyMessage(code);
			}
		}
	}

	@Override
	public void setStop(boolean stop) {
		this.mStop = stop;
	}
}
