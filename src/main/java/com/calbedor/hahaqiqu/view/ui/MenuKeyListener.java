/*
 * Closes the GMYMenu popup when menu or back is pressed down while it shows, and consumes that
 * event; all other keys pass on unhandled.
 */
package com.calbedor.hahaqiqu.view.ui;

import android.view.KeyEvent;
import android.view.View;

final class MenuKeyListener implements View.OnKeyListener {
	final GMYMenu menu;

	MenuKeyListener(GMYMenu menu) {
		this.menu = menu;
	}

	@Override
	public final boolean onKey(View view, int keycode, KeyEvent event) {
		if (((keycode == KeyEvent.KEYCODE_MENU) || (keycode == KeyEvent.KEYCODE_BACK))
				&& (event.getAction() == KeyEvent.ACTION_DOWN)
				&& (menu.popupWindow.isShowing())) {
			menu.popupWindow.dismiss();
			return true;
		}
		return false;
	}
}
