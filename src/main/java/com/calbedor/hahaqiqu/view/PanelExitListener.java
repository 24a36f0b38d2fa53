package com.calbedor.hahaqiqu.view;

import android.content.DialogInterface;

/**
 * OK button of the exit question on a category grid: leaves the screen.
 */
final class PanelExitListener implements DialogInterface.OnClickListener {
	final HHJQPanelActivity activity;

	PanelExitListener(HHJQPanelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Leaves through the activity's exit; the button index is not looked at.
		activity.exit();
	}
}
