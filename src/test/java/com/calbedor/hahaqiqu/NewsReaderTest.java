/*
 * Robolectric tests of the detail and history news readers. They cover loading an item into the
 * web view at the text size and background colour stored in shared preferences, reusing a cached
 * page, and the long-press popup and menu-key grid. detailIntent builds the numbered list and
 * index that the list screen would pass. loaded() waits until the web view is handed HTML
 * containing a given text. longPress() holds a touch down for two seconds to open the popup. The
 * stub server's request count shows whether a page came from the network or from the cache.
 */
package com.calbedor.hahaqiqu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.calbedor.hahaqiqu.module.NewsEntity;
import com.calbedor.hahaqiqu.view.HHJQWebViewActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubs.StubServer;
import unnamed.ApiUrls;
import unnamed.ObjectFileUtility;

@RunWith(RobolectricTestRunner.class)
public class NewsReaderTest {

	/**
	 * Detail page template; %d is the item number, so item i has uid n12-i and its own URL.
	 */
	static final String DETAIL = "http://files.example/iphonenews/detail.aspx?id=n12-%d&si=android";

	/**
	 * Builds items n12-1 to n12-count with titles numbered the same way and wraps them in a
	 * Bundle, as the list screen does; index is zero-based.
	 */
	static Intent detailIntent(Context context, int index, int count) {
		ArrayList list = new ArrayList();
		for (int i = 1; i <= count; i++) {
			NewsEntity e = new NewsEntity();
			e.setUid("n12-" + i);
			e.setTitle("新闻" + i);
			e.setInfoUrl(String.format(DETAIL, i));
			list.add(e);
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("newsList", list);
		return new Intent(context, DetailNewsActivity.class).putExtra("newsIndex", index).putExtra("newsArray", bundle);
	}

	/** Waits for the web view to be given a page containing the text. */
	static String loaded(HHJQWebViewActivity a, String text) throws Exception {
		ShadowWebView web = shadowOf(a.webView);
		// The shadow records the last loadDataWithBaseURL call; it stays null until the screen has
		// loaded anything.
		assertTrue(AppTestSupport.waitFor(() -> web.getLastLoadDataWithBaseURL() != null
				&& web.getLastLoadDataWithBaseURL().data.contains(text)));
		return web.getLastLoadDataWithBaseURL().data;
	}

	static void setReading(Context context, String size, String colour) {
		// commit writes synchronously, so the values are in place before the screen reads them on
		// create; fontsize is a number as text and fontstyle an ARGB colour string.
		context.getSharedPreferences("com.calbedor.hahaqiqu_preferences", Context.MODE_PRIVATE).edit()
				.putString("fontsize", size).putString("fontstyle", colour).commit();
	}

	/** Long-presses the web view and returns the refresh/next/store/exit popup. */
	static PopupWindow longPress(HHJQWebViewActivity a) {
		long now = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is sent, with no UP, so the touch stays held.
		a.webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Advancing the main looper two seconds passes the long-press timeout, and the popup
		// opens.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(a.menuWindow.isShowing());
		return a.menuWindow;
	}

	@Test
	public void detailShowsItemAtChosenSizeAndColourAndReadsCacheSecondTime() throws Exception {
		Application app = AppTestSupport.prepare();
		setReading(app, "20", "#FFF5ECD3");
		StubServer.clearRequests();
		DetailNewsActivity a = Robolectric.buildActivity(DetailNewsActivity.class, detailIntent(app, 0, 2)).setup().get();
		loaded(a, "国内频道将持续关注");
		assertEquals("新闻1", a.titleView.getText().toString());
		// The stored "20" becomes the web view's default font size, and the colour string becomes
		// its background, 0xFFF5ECD3.
		assertEquals(20, a.webView.getSettings().getDefaultFontSize());
		assertEquals(0xFFF5ECD3, shadowOf(a.webView).getBackgroundColor());
		// One request so far: only the chosen item was fetched.
		assertEquals(1, StubServer.requests().size());
		assertFalse(a.progressDialog.isShowing());

		DetailNewsActivity again = Robolectric.buildActivity(DetailNewsActivity.class, detailIntent(app, 0, 2)).setup().get();
		loaded(again, "国内频道将持续关注");
		// The second screen on the same item makes no new request, so the page came from the cache
		// the first screen wrote.
		assertEquals(1, StubServer.requests().size());
		a.findViewById(R.id.history_news_back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void historyShowsGivenPageAndItsMenuRefreshesSetsHelpsAndLeaves() throws Exception {
		Application app = AppTestSupport.prepare();
		setReading(app, "14", "#FFCCE8CF");
		Intent intent = new Intent(app, HistoryNewsActivity.class).putExtra("detailUrl", String.format(DETAIL, 3))
				.putExtra("detailTitle", "收藏的新闻");
		HistoryNewsActivity a = Robolectric.buildActivity(HistoryNewsActivity.class, intent).setup().get();
		loaded(a, "<h1>");
		assertEquals("收藏的新闻", a.titleView.getText().toString());
		assertEquals(14, a.webView.getSettings().getDefaultFontSize());
		assertEquals(0xFFCCE8CF, shadowOf(a.webView).getBackgroundColor());

		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		// The menu key opens the bottom menu popup; its grid items are, in order, refresh,
		// settings, help and exit.
		assertTrue(a.menu.isShowing());
		GridView grid = (GridView) shadowOf(app).getLatestPopupWindow().getContentView()
				.findViewById(R.id.view_menu_bottom_menu);
		assertEquals(4, grid.getAdapter().getCount());
		// A refresh starts a new load, which shows up as a new detailRunnable object.
		Object before = a.detailRunnable;
		grid.performItemClick(null, 0, 0);
		assertFalse(a.menu.isShowing());
		assertTrue(before != a.detailRunnable);
		grid.performItemClick(null, 1, 1);
		assertEquals(QiquSetting.class.getName(), AppTestSupport.nextStarted(app).getComponent().getClassName());
		grid.performItemClick(null, 2, 2);
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.content_Help), shadowOf(help).getMessage().toString());
		grid.performItemClick(null, 3, 3);
		assertTrue(a.isFinishing());
	}

	@Test
	public void longPressStoresItemInFavouritesAndClosesPopup() throws Exception {
		Application app = AppTestSupport.prepare();
		DetailNewsActivity a = Robolectric.buildActivity(DetailNewsActivity.class, detailIntent(app, 1, 2)).setup().get();
		loaded(a, "<h1>");
		// Index 1 of the two-item list is uid n12-2, which must be the only entry saved.
		longPress(a).getContentView().findViewById(R.id.view_webview_menu_store).performClick();
		ArrayList saved = (ArrayList) ObjectFileUtility.readObjectFromFile(ApiUrls.userDir + "collection_data.bin");
		assertEquals(1, saved.size());
		assertEquals("n12-2", ((NewsEntity) saved.get(0)).getUid());
		assertFalse(a.menuWindow.isShowing());
	}

	@Test
	public void nextOpensFollowingItemThenSaysLastAtEnd() throws Exception {
		Application app = AppTestSupport.prepare();
		DetailNewsActivity a = Robolectric.buildActivity(DetailNewsActivity.class, detailIntent(app, 0, 2)).setup().get();
		loaded(a, "<h1>");
		longPress(a).getContentView().findViewById(R.id.view_webview_menu_next).performClick();
		// Next updates the title at once; the request for item 2 follows in the background.
		assertEquals("新闻2", a.titleView.getText().toString());
		assertTrue(AppTestSupport.waitFor(() -> StubServer.requests().contains("/iphonenews/detail.aspx?id=n12-2&si=android")));
		// At the last item, next only toasts and leaves the title as it was.
		a.menuWindow.getContentView().findViewById(R.id.view_webview_menu_next).performClick();
		assertEquals(a.getString(R.string.toast_maxPageIndex), ShadowToast.getTextOfLatestToast());
		assertEquals("新闻2", a.titleView.getText().toString());
	}

	@Test
	public void noNetworkToastsAndEmptyAnswerAsksToRetry() throws Exception {
		Application app = AppTestSupport.prepare();
		AppTestSupport.offline(app);
		DetailNewsActivity a = Robolectric.buildActivity(DetailNewsActivity.class, detailIntent(app, 0, 1)).setup().get();
		assertTrue(AppTestSupport.waitFor(() -> a.getString(R.string.load_error).equals(ShadowToast.getTextOfLatestToast())));

		AppTestSupport.online(app);
		// Item 999 gets an answer with no content, which leads to the error dialog instead of a
		// toast.
		Intent intent = new Intent(app, HistoryNewsActivity.class).putExtra("detailUrl", String.format(DETAIL, 999));
		HistoryNewsActivity h = Robolectric.buildActivity(HistoryNewsActivity.class, intent).setup().get();
		assertTrue(AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		assertEquals(h.getString(R.string.content_info_error),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
