package com.calbedor.hahaqiqu.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calbedor.hahaqiqu.R;
import com.calbedor.hahaqiqu.thread.BaseRunnable;
import com.calbedor.hahaqiqu.view.ui.GMYMenu;

/**
 * Base of the screens that show a page in a web view: the Menu key's bottom menu (refresh,
 * settings, help, exit), the refresh/next/store/exit popup, the progress (1) and load-error (0)
 * dialogs, and Back.
 */
public abstract class HHJQWebViewActivity extends Activity implements MenuOwner {
	public TextView titleView;
	public WebView webView;
	/** The view the subclass shows menuWindow against. */
	public View anchorView;
	public BaseRunnable detailRunnable;
	public boolean loadPending;
	public ProgressDialog progressDialog;
	/** The Menu key's menu; the subclass builds it from the three fields below. */
	public GMYMenu menu;
	/** Menu titles; set at the start of onCreate. */
	public String[] menuItems;
	public int[] menuIcons = MenuItemClickListener.ICONS;
	/**
	 * Built with this as both Activity and MenuOwner, so refresh and exit reach this screen's
	 * refresh and goBack.
	 */
	public AdapterView.OnItemClickListener menuCallback = new MenuItemClickListener(this, this);
	/** The refresh/next/store/exit popup; built at the start of onCreate. */
	public PopupWindow menuWindow;
	public boolean menuShowing;

	protected abstract void goBack();

	protected abstract void refresh();

	/**
	 * Shows the next item; this screen has none.
	 */
	protected void next() {
	}

	/**
	 * Stores the shown item in the favourites; this screen has none.
	 */
	protected void store() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Titles are set before the popup is built, so a subclass that builds its menu after
		// calling this finds them filled.
		menuItems = MenuItemClickListener.titles(this);

		// Inflated without a parent, so the popup's size comes only from the PopupWindow
		// constructor below.
		View menuView = LayoutInflater.from(this).inflate(R.layout.view_webview_menu, null);
		// One listener serves all four popup buttons.
		View.OnClickListener menuClickListener = new WebViewClickListener(this);
		menuView.findViewById(R.id.view_webview_menu_refresh).setOnClickListener(menuClickListener);
		menuView.findViewById(R.id.view_webview_menu_next).setOnClickListener(menuClickListener);
		menuView.findViewById(R.id.view_webview_menu_store).setOnClickListener(menuClickListener);
		menuView.findViewById(R.id.view_webview_menu_exit).setOnClickListener(menuClickListener);
		// Full width and content height; built once per screen and shown later against anchorView.
		menuWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialog 1 is the progress dialog, kept in progressDialog for the subclass to reach;
		// dialog 0 is the load-error dialog, whose retry reloads the page through refresh.
		if (id == 1) {
			progressDialog = LoadDialogs.progress(this);
			return progressDialog;
		}
		return id == 0 ? LoadDialogs.error(this, new WebViewRetryListener(this)) : super.onCreateDialog(id);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			menu.show();
			return true;
		}
		// Back is always consumed and passed to goBack, so the default finish never runs here and
		// the subclass decides whether to leave.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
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
