package com.calbedor.hahaqiqu.view;

import android.content.DialogInterface;

/**
 * Retry button of a picture screen's load-error dialog: loads the picture again.
 */
final class PicViewRetryListener implements DialogInterface.OnClickListener {
	final HHJQPicViewActivity activity;

	PicViewRetryListener(HHJQPicViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Loads the picture again through refresh; the button index is not looked at.
		activity.refresh();
	}
}
