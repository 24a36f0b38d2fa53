package com.calbedor.hahaqiqu;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calbedor.hahaqiqu.view.ui.BottomViewPart;

import java.util.ArrayList;

import unnamed.ApiUrls;
import unnamed.DataInfoDbHelper;
import unnamed.ObjectFileUtility;
import unnamed.XhpmListAdapter;

/**
 * The favourites: every stored news item, photo set and video, newest first, read again each time
 * the screen comes back.
 */
public class HistoryActivity extends Activity {
	ArrayList historyItems;
	XhpmListAdapter historyAdapter;
	DataInfoDbHelper favoriteStore;

	private ListView listView;
	private TextView noInfoView;
	private Button clearButton;

	/**
	 * Asks before clearing every favourite.
	 */
	static void clearHistory(HistoryActivity activity) {
		new AlertDialog.Builder(activity).setTitle(R.string.title_ClearHistory)
				.setMessage(R.string.content_ClearStore)
				.setPositiveButton(R.string.btn_OK, new HistoryClearListener(activity))
				.setNegativeButton(R.string.btn_NO, new HistoryDialogDismissListener(activity))
				.create().show();
	}

	/**
	 * Reads the favourites file into the list; with no file the list is empty and the empty
	 * notice shows.
	 */
	void loadHistory() {
		// Cleared and refilled in place because the adapter holds this same list object.
		historyItems.clear();
		// This is the file that FavoriteUtil.saveEntity writes.
		Object saved = ObjectFileUtility.readObjectFromFile(ApiUrls.userDir + "collection_data.bin");
		if (saved != null) {
			historyItems.addAll((ArrayList) saved);
		}
		historyAdapter.notifyDataSetChanged();
		noInfoView.setVisibility(historyItems.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history);

		favoriteStore = new DataInfoDbHelper(this);
		historyItems = new ArrayList();
		// The adapter wraps historyItems itself. The list must exist first and must never be
		// replaced.
		historyAdapter = new XhpmListAdapter(this, historyItems);

		clearButton = (Button) findViewById(R.id.history_clear);
		clearButton.setOnClickListener(new HistoryButtonClickListener(this));

		noInfoView = (TextView) findViewById(R.id.history_NoInfo);

		listView = (ListView) findViewById(R.id.history_list);
		listView.setAdapter(historyAdapter);
		listView.setOnItemClickListener(new HistoryItemClickListener(this));
		listView.setOnItemLongClickListener(new HistoryItemLongClickListener(this));

		BottomViewPart bottomPart = new BottomViewPart(this);
		LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.history_bottom);
		// Cleared first so the bottom bar is added only once.
		bottomLayout.removeAllViews();
		bottomLayout.addView(bottomPart.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read on every return, so changes made on other screens show.
		loadHistory();
	}
}
