package com.calbedor.hahaqiqu.view;

import android.content.DialogInterface;

/**
 * Retry button of a web view screen's load-error dialog: loads the page again.
 */
final class WebViewRetryListener implements DialogInterface.OnClickListener {
	final HHJQWebViewActivity activity;

	WebViewRetryListener(HHJQWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Loads the page again through refresh; the button index is not looked at.
		activity.refresh();
	}
}
