package com.calbedor.hahaqiqu.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbedor.hahaqiqu.R;
import com.calbedor.hahaqiqu.thread.BaseRunnable;
import com.calbedor.hahaqiqu.view.ui.GMYMenu;

import unnamed.ApiUrls;
import unnamed.FileUtility;

/**
 * Base of the screens that page through pictures: the Menu key's bottom menu (refresh, settings,
 * help, exit), saving the shown picture, and the progress (1) and load-error (0) dialogs.
 */
public abstract class HHJQPicViewActivity extends Activity implements MenuOwner {
	/** The shown picture; its tag is the picture's cache path. */
	public ImageView imageView;
	public TextView infoView;
	/** The running picture load, an ImageRunnable. */
	public BaseRunnable imageRunnable;
	public boolean loadPending;
	public ProgressDialog progressDialog;
	/** The Menu key's menu; the subclass builds it from the three fields below. */
	public GMYMenu menu;
	/** Menu titles; set at the start of onCreate. */
	public String[] menuItems;
	public int[] menuIcons = MenuItemClickListener.ICONS;
	/**
	 * Passes this twice: as the Activity that starts the settings screen and shows help, and as
	 * the MenuOwner for refresh and exit.
	 */
	public AdapterView.OnItemClickListener menuCallback = new MenuItemClickListener(this, this);
	public ImageSaver imageSaver = new ImageSaver(this);

	protected abstract void goBack();

	protected abstract void refresh();

	/**
	 * Makes sure the image cache folder exists before pictures are loaded into it.
	 */
	protected void loadImages() {
		FileUtility.createDir(ApiUrls.imageCacheDir);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Titles are read once, after super.onCreate, so a subclass that builds its menu after
		// calling this finds them filled.
		super.onCreate(savedInstanceState);
		menuItems = MenuItemClickListener.titles(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialog 1 is the progress dialog, kept in progressDialog for the subclass to reach;
		// dialog 0 is the load-error dialog, whose retry calls refresh.
		if (id == 1) {
			progressDialog = LoadDialogs.progress(this);
			return progressDialog;
		}
		return id == 0 ? LoadDialogs.error(this, new PicViewRetryListener(this)) : super.onCreateDialog(id);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumed here; the subclass must have set menu by the time the key is pressed.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			menu.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final void menuClose() {
		menu.dismiss();
	}

	@Override
	public final void menuRefresh() {
		refresh();
	}

	@Override
	public final void menuExit() {
		goBack();
	}
}
