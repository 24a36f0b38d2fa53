package com.calbedor.hahaqiqu.view;

import android.content.DialogInterface;

/**
 * Retry button of a category grid's load-error dialog: loads the categories again.
 */
final class PanelRetryListener implements DialogInterface.OnClickListener {
	final HHJQPanelActivity activity;

	PanelRetryListener(HHJQPanelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Loads the categories again through refresh; the button index is not looked at.
		activity.refresh();
	}
}
