package com.calbedor.hahaqiqu.view;

import android.content.DialogInterface;

/**
 * Retry button of a list's load-error dialog: loads the list again.
 */
final class ListRetryListener implements DialogInterface.OnClickListener {
	final HHJQListActivity activity;

	ListRetryListener(HHJQListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Reloads through the activity's refresh; the button index is not looked at.
		activity.refresh();
	}
}
