/*
 * Abstract base for the worker runnables: it holds the Handler that receives results, a stop flag
 * and a default cache lifetime of 12. Subclasses supply sending and stopping.
 */
package com.calbedor.hahaqiqu.thread;

import android.os.Handler;

import com.calbedor.tools.android.LogUtil;

/**
 * Thread base.
 */
public abstract class BaseRunnable implements Runnable {

	public BaseRunnable(Handler mHandler) {
		this.mHandler = mHandler;
	}

	protected int mCacheExpireTime = 12;
	protected Handler mHandler = null;
	protected boolean mStop = false;

	public abstract void setStop(boolean stop);

	protected abstract void sendMessage(int code, Object obj);

	protected void Log(String msg) {
		LogUtil.info(TAG, msg);
	}

	private String TAG = "BaseRunnable";

}
