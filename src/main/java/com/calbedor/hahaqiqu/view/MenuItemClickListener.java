package com.calbedor.hahaqiqu.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calbedor.hahaqiqu.QiquSetting;
import com.calbedor.hahaqiqu.R;

/**
 * Items of the bottom menu shared by the web view and picture screens, in this order: refresh,
 * settings, help, exit. A tap closes the menu first.
 */
final class MenuItemClickListener implements AdapterView.OnItemClickListener {
	/** Icons of the menu items, in item order. */
	static final int[] ICONS = { R.drawable.ic_menu_refresh, R.drawable.ic_menu_setting,
			R.drawable.ic_menu_help, R.drawable.ic_menu_exit };

	final Activity activity;
	final MenuOwner owner;

	/**
	 * @param activity
	 *            the screen showing the menu
	 * @param owner
	 *            the same screen, for its refresh and exit
	 */
	MenuItemClickListener(Activity activity, MenuOwner owner) {
		this.activity = activity;
		this.owner = owner;
	}

	/**
	 * Titles of the menu items, in item order.
	 */
	static String[] titles(Context context) {
		return new String[] { context.getString(R.string.menu_refresh),
				context.getString(R.string.menu_setting), context.getString(R.string.menu_help),
				context.getString(R.string.menu_exit) };
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// Closed before acting, so the menu is gone before a new screen, the help dialog or an
		// exit follows.
		owner.menuClose();
		// Positions follow the order of ICONS and titles; reordering one array alone mislabels the
		// items.
		switch (position) {
		case 0:
			owner.menuRefresh();
			break;
		case 1:
			activity.startActivity(new Intent(activity, QiquSetting.class));
			break;
		case 2:
			new AlertDialog.Builder(activity).setTitle(R.string.menu_help)
					.setMessage(R.string.content_Help)
					.setPositiveButton(R.string.btn_OK, new DialogDismissListener()).create().show();
			break;
		case 3:
			owner.menuExit();
			break;
		// Positions past 3 do nothing.
		default:
			break;
		}
	}
}
