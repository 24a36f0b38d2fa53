package com.calbedor.hahaqiqu.view;

import android.content.DialogInterface;

/**
 * Cancel button shared by the base activities' dialogs: only closes the dialog.
 */
final class DialogDismissListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog; no state of the activity changes.
		dialog.dismiss();
	}
}
