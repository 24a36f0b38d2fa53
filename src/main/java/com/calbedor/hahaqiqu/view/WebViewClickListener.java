/*
 * Dispatches taps on the web-view menu's buttons to the activity's refresh, next or store actions,
 * and closes the menu window while keeping the activity's menuShowing flag in step.
 */
package com.calbedor.hahaqiqu.view;

import android.view.View;

import com.calbedor.hahaqiqu.R;

final class WebViewClickListener implements View.OnClickListener {
	final HHJQWebViewActivity activity;

	WebViewClickListener(HHJQWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.view_webview_menu_refresh:
			this.activity.refresh();
			break;
		case R.id.view_webview_menu_next:
			this.activity.next();
			break;
		case R.id.view_webview_menu_store:
			this.activity.store();
			// 收藏后继续关闭菜单
		case R.id.view_webview_menu_exit:
			this.activity.menuWindow.dismiss();
			activity.menuShowing = false;
			break;
		default:
			break;
		}
	}
}
