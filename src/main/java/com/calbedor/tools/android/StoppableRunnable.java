/*
 * Base for runnables that post results to a Handler and can be stopped from another thread: stop()
 * sets a flag that isRunning reports and that sendMessage checks, so nothing is posted after stop.
 */
package com.calbedor.tools.android;

import android.os.Handler;
import android.os.Message;

public abstract class StoppableRunnable implements Runnable {
	protected String TAG;
	protected boolean mStop;
	protected Handler mHandler;

	public StoppableRunnable(final Handler handler) {
		this.TAG = getClass().getName();
		this.mStop = false;
		this.mHandler = handler;
	}

	protected void Log(final String content) {
		LogUtil.print(this.TAG, content);
	}

	public boolean isRunning() {
		synchronized (this) {
			return !this.mStop;
		}
	}

	@Override
	public abstract void run();

	protected void sendMessage(final int what, final Object obj) {
		if ((this.mHandler != null) && (!this.mStop)) {
			// A null obj sends a message carrying only what.
			if (obj == null) {
				this.mHandler.sendEmptyMessage(what);
			} else {
				Message msg = this.mHandler.obtainMessage(what, obj);
				this.mHandler.sendMessage(msg);
			}
		}
	}

	public void stop() {
		synchronized (this) {
			this.mStop = true;
		}
	}
}
