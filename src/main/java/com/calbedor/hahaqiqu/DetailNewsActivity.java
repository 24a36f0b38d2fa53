package com.calbedor.hahaqiqu;

import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.calbedor.hahaqiqu.module.XHPMEntity;
import com.calbedor.hahaqiqu.thread.DetailRunnable;
import com.calbedor.hahaqiqu.util.FavoriteUtil;
import com.calbedor.hahaqiqu.view.HHJQWebViewActivity;
import com.calbedor.hahaqiqu.view.ui.GMYMenu;

import java.util.ArrayList;

/**
 * Shows one news item of the list passed by the news list in a web view; the long-press menu
 * moves on to the next item or stores the current one.
 */
public class DetailNewsActivity extends HHJQWebViewActivity implements GestureDetector.OnGestureListener {
	GestureDetector gestureDetector;

	/**
	 * The news list from the "newsArray" bundle, and the position of the item shown.
	 */
	ArrayList newsList;
	private int newsIndex;

	private Button backButton;

	/**
	 * Created while the activity is constructed on the main thread, so the worker's messages are
	 * handled there.
	 */
	private Handler handler = new DetailNewsHandler(this);

	/**
	 * Closes the progress dialog if it is still on screen.
	 */
	static void dismissLoading(DetailNewsActivity activity) {
		// Dialog id 1 is the one that fetchDetail opens with showDialog(1).
		if (activity.progressDialog.isShowing()) {
			activity.dismissDialog(1);
		}
	}

	/**
	 * Shows the title of the current item and fetches its detail page on a worker thread.
	 */
	private void fetchDetail() {
		// newsIndex must lie within newsList, because onCreate takes it from the intent unchecked.
		XHPMEntity entity = (XHPMEntity) newsList.get(newsIndex);
		titleView.setText(entity.getTitle());
		showDialog(1);

		// Stops the previous fetch so only the newest one is meant to deliver.
		if (detailRunnable != null) {
			detailRunnable.setStop(true);
		}
		// The handler receives the fetched page, so results reach the main thread.
		detailRunnable = new DetailRunnable(this, entity.getInfoUrl(), handler);
		new Thread(detailRunnable).start();
	}

	@Override
	protected final void goBack() {
		finish();
	}

	@Override
	protected final void refresh() {
		fetchDetail();
	}

	/**
	 * Moves on to the next item of the list; at the last one it only says so.
	 */
	@Override
	protected void next() {
		// Example: with 5 items the last index is 4, so at 4 only the toast shows.
		if (newsIndex < newsList.size() - 1) {
			newsIndex++;
			fetchDetail();
		} else {
			Toast.makeText(this, R.string.toast_maxPageIndex, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Adds the current item to the favourites.
	 */
	@Override
	protected void store() {
		FavoriteUtil.saveEntity(this, (XHPMEntity) newsList.get(newsIndex));
		Toast.makeText(this, R.string.add_IsStore, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.historynews);

		// An absent extra starts at the first item.
		newsIndex = getIntent().getIntExtra("newsIndex", 0);
		Bundle newsArray = getIntent().getBundleExtra("newsArray");
		newsList = (ArrayList) newsArray.getSerializable("newsList");

		// This activity is the listener, and onLongPress opens the menu.
		gestureDetector = new GestureDetector(this);

		anchorView = findViewById(R.id.history_news_header);

		backButton = (Button) findViewById(R.id.history_news_back);
		backButton.setOnClickListener(new DetailNewsCloseListener(this));

		titleView = (TextView) findViewById(R.id.history_news_title);

		webView = (WebView) findViewById(R.id.history_news_body);
		WebSettings settings = webView.getSettings();
		// The page is always read from the network, never from the web view's cache.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setSupportZoom(false);
		settings.setDefaultTextEncodingName("utf-8");
		settings.setJavaScriptEnabled(true);
		webView.setWebChromeClient(new DetailNewsChromeClient(this));
		webView.setOnTouchListener(new DetailNewsTouchListener(this));

		menu = new GMYMenu(this, menuIcons, menuItems, menuCallback);
		menu.setOutsideTouchable(true);
		menu.setView(findViewById(R.id.news_main));

		// The first load runs in onResume.
		loadPending = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs on every return from another screen. The flag limits the automatic
		// fetch to the first time.
		if (loadPending) {
			loadPending = false;
			fetchDetail();
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		// menuShowing records that the menu is open for the rest of the activity.
		menuWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
		menuShowing = true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
