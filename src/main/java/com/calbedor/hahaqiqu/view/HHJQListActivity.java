package com.calbedor.hahaqiqu.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.calbedor.hahaqiqu.R;
import com.calbedor.hahaqiqu.thread.BaseRunnable;

/**
 * Base of the paged item lists (news, photos, videos): holds the paging state, loads the next page
 * when the list's footer scrolls into view, and offers the progress (1) and load-error (0)
 * dialogs.
 */
public abstract class HHJQListActivity extends Activity {
	public boolean loadPending;
	public boolean loading;
	public boolean hasData;
	public boolean needRefresh;
	/**
	 * True until the first page is bound; the handlers then append later pages to the same list.
	 */
	public boolean firstLoad = true;
	public int page;
	public int listType;
	public TextView titleView;
	public Button backButton;
	public ListView listView;
	public AbsListView.OnScrollListener scrollListener = new ListScrollListener(this);
	public BaseRunnable listRunnable;
	public String listUrl;
	public String categoryId;
	public ProgressDialog progressDialog;

	protected abstract void goBack();

	protected abstract void refresh();

	/**
	 * Starts loading listUrl; the subclass's handler gets the page.
	 */
	protected abstract void loadList();

	/**
	 * The running load is over, so another page may be requested.
	 */
	public void resetLoadState() {
		// Only clears loading, while page and hasData stay as they are.
		loading = false;
	}

	/**
	 * The first page is bound to the list; more pages may follow.
	 */
	public void onAdapterBound() {
		firstLoad = false;
		hasData = true;
	}

	/**
	 * The server has no more pages for this list.
	 */
	public void onNoMoreItems() {
		hasData = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listnews);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 1 keeps the dialog in progressDialog so subclasses can close it.
		if (id == 1) {
			progressDialog = LoadDialogs.progress(this);
			return progressDialog;
		}
		// Id 0 retries through ListRetryListener, and any other id goes to Activity.
		return id == 0 ? LoadDialogs.error(this, new ListRetryListener(this)) : super.onCreateDialog(id);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always goes through goBack, which each subclass defines.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
