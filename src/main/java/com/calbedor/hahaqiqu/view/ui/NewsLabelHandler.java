package com.calbedor.hahaqiqu.view.ui;

import android.os.Handler;
import android.os.Message;

final class NewsLabelHandler extends Handler {

	final NewsLabelView view;

	NewsLabelHandler(NewsLabelView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		// A what of 0 means the headlines are ready; other messages are ignored.
		if (msg.what == 0)
			this.view.initLayout();
	}
}
