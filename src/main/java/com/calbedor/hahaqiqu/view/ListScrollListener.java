package com.calbedor.hahaqiqu.view;

import android.widget.AbsListView;

import unnamed.ApiUrls;

/**
 * Loads the next page of a list when its last row (the loading footer) comes into view, no load
 * is running and more pages may follow.
 */
final class ListScrollListener implements AbsListView.OnScrollListener {
	final HHJQListActivity activity;
	/** The list's row count when the last page was asked for. */
	private int requestedCount;

	ListScrollListener(HHJQListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Runs on every scroll callback, so loading is set before the load starts to stop later
		// callbacks from asking for the same page.
		if ((firstVisibleItem + visibleItemCount >= totalItemCount) && !activity.loading
				&& activity.hasData) {
			activity.loading = true;
			// A page that brought no rows (a failed load) is asked for again.
			if (totalItemCount > requestedCount) {
				activity.page++;
			}
			// Example: 20 rows asked for page 2, the load failed and 20 rows remain, so the next
			// ask stays on page 2.
			requestedCount = totalItemCount;
			activity.listUrl = ApiUrls.buildNewsListUrl(activity.listType, activity.categoryId,
					activity.page);
			activity.loadList();
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
