/*
 * Gives the category-grid screens shared fields and behaviour: subclasses supply exit and refresh,
 * while this base sets the layout, builds the dialogs by id through LoadDialogs and confirms
 * leaving on Back. The retry and exit listeners are handed this activity, which ties those dialogs
 * to the subclass.
 */
package com.calbedor.hahaqiqu.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.calbedor.hahaqiqu.R;
import com.calbedor.hahaqiqu.thread.BaseRunnable;

import java.util.ArrayList;

/**
 * Base of the category grids (news, photos, videos): sets the sort layout, offers the progress
 * (1) and load-error (0) dialogs, and asks before leaving on Back.
 */
public abstract class HHJQPanelActivity extends Activity {
	/**
	 * The news server's category page; the subclasses append the section type.
	 */
	public static final String SORT_PAGE_URL = "http://files.example/iphonenews/category.aspx?type=";

	public TextView titleView;
	public GridView gridView;
	public boolean needsReload;
	public String intentType;
	/**
	 * Starts as the bare category address, ending in "type=" with no section value yet.
	 */
	public String sortUrl = SORT_PAGE_URL;
	public BaseRunnable sortRunnable;
	public ArrayList sortItems;
	public ProgressDialog progressDialog;

	public abstract void exit();

	public abstract void refresh();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sortnews);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 1 also keeps the dialog in progressDialog for later checks or dismissal; id 0 builds
		// the error dialog, and any other id falls to the platform default.
		if (id == 1) {
			progressDialog = LoadDialogs.progress(this);
			return progressDialog;
		}
		return id == 0 ? LoadDialogs.error(this, new PanelRetryListener(this)) : super.onCreateDialog(id);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed by returning true, so the screen stays open until the user confirms;
		// the negative button only closes the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setTitle(R.string.title_alert)
					.setMessage(R.string.content_ExitMsg)
					.setPositiveButton(R.string.btn_OK, new PanelExitListener(this))
					.setNegativeButton(R.string.btn_NO, new DialogDismissListener()).create().show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
