package com.calbedor.hahaqiqu.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.calbedor.hahaqiqu.R;

/**
 * The progress (1) and load-error (0) dialogs that the base activities share.
 */
final class LoadDialogs {

	/**
	 * An indeterminate spinner with the loading message; the caller keeps it and dismisses it.
	 */
	static ProgressDialog progress(Activity activity) {
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage(activity.getString(R.string.pro_Loading_Msg));
		dialog.setIndeterminate(true);
		return dialog;
	}

	/**
	 * The load-error dialog; its retry button hands on to the given listener.
	 */
	static Dialog error(Activity activity, DialogInterface.OnClickListener retry) {
		// Retry hands on to the given listener; the negative button only dismisses.
		return new AlertDialog.Builder(activity).setTitle(R.string.title_info_error)
				.setMessage(R.string.content_info_error)
				.setPositiveButton(R.string.btn_retry, retry)
				.setNegativeButton(R.string.btn_NO, new DialogDismissListener()).create();
	}
}
