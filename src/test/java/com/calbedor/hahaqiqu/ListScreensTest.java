/*
 * Robolectric tests run the news, photo and video list screens against a local stub server and
 * check paging, row taps, favourites saving and failed loads. Each test opens its screen through
 * open(), which resets app state with AppTestSupport.prepare, clears the server's request log and
 * waits until the list has an adapter. Only then do row assertions see the first page. tap()
 * clicks a row and returns the intent that was started next. favourites() reads the serialized
 * favourites file. Request paths are compared as exact strings built from LIST, so both the order
 * of pages and their count matter.
 */
package com.calbedor.hahaqiqu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calbedor.commonframework.util.Constants;
import com.calbedor.hahaqiqu.module.VideoEntity;
import com.calbedor.hahaqiqu.module.XHPMEntity;
import com.calbedor.hahaqiqu.thread.BaseRunnable;
import com.calbedor.hahaqiqu.view.HHJQListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;
import unnamed.ApiUrls;
import unnamed.DataDecoder;
import unnamed.DataInfoDbHelper;
import unnamed.ObjectFileUtility;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

	/**
	 * Path prefix of every list request; tests append type, cateid and page so they match the
	 * query strings the screens send exactly.
	 */
	private static final String LIST = "/iphonenews/newslist.aspx?si=android&type=";

	/** Opens a list as a category tap does and waits for its first page. */
	private static <T extends HHJQListActivity> T open(Class<T> type, String extra, String cateid) throws Exception {
		Application app = AppTestSupport.prepare();
		// Cleared after prepare so the log holds only the requests made by the screen opened next.
		StubServer.clearRequests();
		T list = Robolectric.buildActivity(type, new Intent(app, type).putExtra(extra, cateid)).setup().get();
		// The adapter appears only once the first page has arrived; without this wait, row checks
		// would race the background load.
		AppTestSupport.waitFor(() -> list.listView.getAdapter() != null);
		return list;
	}

	/** Taps the row at this position and returns the screen the list asked for. */
	private static Intent tap(HHJQListActivity list, int position) throws Exception {
		ListView view = list.listView;
		// getChildAt takes an index among the visible children, so the adapter position is shifted
		// by the first visible position: position 3 with first visible 0 clicks child 3.
		view.performItemClick(view.getChildAt(position - view.getFirstVisiblePosition()), position, position);
		return AppTestSupport.nextStarted(list.getApplication());
	}

	/**
	 * Returns null when no favourites file exists, so a test that deletes the file can show that a
	 * later tap wrote nothing.
	 */
	private static ArrayList favourites() {
		// Favourites are kept as one serialized list at this fixed name under the user directory.
		String file = ApiUrls.userDir + "collection_data.bin";
		return new File(file).exists() ? (ArrayList) ObjectFileUtility.readObjectFromFile(file) : null;
	}

	@Test
	public void newsListPagesOnScrollUntilAnEmptyPage() throws Exception {
		ListNewsActivity news = open(ListNewsActivity.class, "listNewsCateid", "cateid=13");
		ListView view = news.listView;
		assertEquals(10 + 1, view.getCount()); // ten rows and the loading footer
		View row = view.getChildAt(0);
		assertEquals("国际：国家图书馆推出数字阅读服务（1）", ((TextView) row.findViewById(R.id.titleView)).getText().toString());
		assertEquals("2012-05-08 14:17 南方日报", ((TextView) row.findViewById(R.id.subtitle)).getText().toString());
		assertEquals(R.drawable.mark_type1, shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());

		// Scrolling to the footer asks for page 2 (5 items, appended) and then page 3, which is empty.
		ArrayList firstPage = news.newsList;
		view.setSelection(view.getCount() - 2); // the last row brings the loading footer into view
		// Page 2 holds five items, so the list grows from 10 to 15 rows.
		assertTrue(AppTestSupport.waitFor(() -> news.newsList.size() == 15));
		view.setSelection(view.getCount() - 2);
		// The empty page 3 makes the screen drop its loading footer.
		assertTrue(AppTestSupport.waitFor(() -> view.getFooterViewsCount() == 0));
		// New pages are appended to the same list object rather than replacing it.
		assertSame(firstPage, news.newsList);
		assertEquals(15, view.getCount());
		assertEquals("n13-15", ((XHPMEntity) news.newsList.get(14)).getUid());

		// Past the last page the footer is gone and a scroll to the end starts no load.
		BaseRunnable lastLoad = news.listRunnable;
		// Calls the scroll listener directly with the last row visible; with no footer left, this
		// must not start another load, which the identity check on listRunnable confirms.
		news.scrollListener.onScroll(view, 0, view.getCount(), view.getCount());
		AppTestSupport.waitFor(() -> true);
		assertSame(lastLoad, news.listRunnable);
		// Exactly one request per page and in order; a fourth request would show that loading went
		// on past the empty page.
		assertEquals(Arrays.asList(LIST + "1&cateid=13&page=1", LIST + "1&cateid=13&page=2", LIST + "1&cateid=13&page=3"),
				StubServer.requests());
	}

	@Test
	public void newsRowOpensDetailWithTheListAndBackCloses() throws Exception {
		ListNewsActivity news = open(ListNewsActivity.class, "listNewsCateid", "cateid=12");
		// Position 3 is the fourth row, so its uid ends in 4 because uids are numbered from 1.
		Intent detail = tap(news, 3);
		assertEquals(DetailNewsActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(3, detail.getIntExtra("newsIndex", -1));
		// The list travels inside a Bundle under "newsArray", stored there under the key
		// "newsList".
		List passed = (List) detail.getBundleExtra("newsArray").getSerializable("newsList");
		assertEquals(10, passed.size());
		assertEquals("n12-4", ((XHPMEntity) passed.get(3)).getUid());

		news.findViewById(R.id.list_news_back).performClick();
		assertTrue(news.isFinishing());
	}

	@Test
	public void photoListPrefetchesImagesAndSavesATappedPhotoOnlyOnce() throws Exception {
		ListPhotoActivity photos = open(ListPhotoActivity.class, "listPhotoCateid", "cateid=21");
		assertEquals(10, photos.photoList.size());
		// Only the first PREFETCH_COUNT images are fetched ahead of time, each cached under a file
		// name that DataDecoder.convert derives from its URL.
		for (int i = 0; i < Constants.PREFETCH_COUNT; i++) {
			File cached = new File(ApiUrls.imageCacheDir + DataDecoder.convert(((XHPMEntity) photos.photoList.get(i)).getImgUrl()));
			// The file name is the failure message, so a timed-out wait names the cache file that
			// never filled.
			assertTrue(cached.getName(), AppTestSupport.waitFor(() -> cached.length() > 0));
		}
		// Image number PREFETCH_COUNT + 1 belongs to the first item past the prefetch range and
		// must not have been requested.
		assertFalse(StubServer.requests().contains("/img/p21-" + (Constants.PREFETCH_COUNT + 1) + ".png"));

		Intent detail = tap(photos, 2);
		assertEquals(DetailPhotoActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(2, detail.getIntExtra("photoIndex", -1));
		assertTrue(detail.getBooleanExtra("photoMode", false));
		assertEquals(10, ((List) detail.getSerializableExtra("photoList")).size());
		// Tapping a photo also saves it, so the favourites hold just the tapped item, p21-3 at
		// position 2.
		ArrayList saved = favourites();
		assertEquals(1, saved.size());
		assertEquals("p21-3", ((XHPMEntity) saved.get(0)).getUid());
		// The test expects adding p21-3 to the search history again to return -1 after the tap.
		assertEquals(-1L, new DataInfoDbHelper(photos).addSearchHistory("p21-3"));

		// A second tap on the same photo still opens it but does not save it again.
		new File(ApiUrls.userDir + "collection_data.bin").delete();
		assertEquals(DetailPhotoActivity.class.getName(), tap(photos, 2).getComponent().getClassName());
		assertEquals(null, favourites());
	}

	@Test
	public void videoListOpensATappedVideoAndSavesIt() throws Exception {
		ListVideoActivity videos = open(ListVideoActivity.class, "listVideoCateid", "cateid=33");
		ListView view = videos.listView;
		// Five rows of page 1 plus the loading footer.
		assertEquals(5 + 1, view.getCount());
		view.setSelection(view.getCount() - 2); // page 2 of five items is empty
		assertTrue(AppTestSupport.waitFor(() -> view.getFooterViewsCount() == 0));
		// Once the empty page 2 removes the footer, only the five rows remain.
		assertEquals(5, view.getCount());

		Intent detail = tap(videos, 1);
		assertEquals(DetailVideoActivity.class.getName(), detail.getComponent().getClassName());
		// The detail screen receives the tapped VideoEntity itself; position 1 holds uid v33-2.
		assertEquals("v33-2", ((VideoEntity) detail.getSerializableExtra("detailVideo")).getUid());
		assertEquals("v33-2", ((XHPMEntity) favourites().get(0)).getUid());
		// As with photos, the test expects a second history insert for the saved uid to return -1.
		assertEquals(-1L, new DataInfoDbHelper(videos).addSearchHistory("v33-2"));
	}

	@Test
	public void failedLoadsToastWithoutNetworkAndOfferARetryOnError() throws Exception {
		// Builds the screen by hand instead of through open() because the network must be off
		// before the first load starts.
		Application app = AppTestSupport.prepare();
		AppTestSupport.offline(app);
		ListNewsActivity news = Robolectric.buildActivity(ListNewsActivity.class,
				new Intent(app, ListNewsActivity.class).putExtra("listNewsCateid", "cateid=12")).setup().get();
		assertTrue(AppTestSupport.waitFor(() -> app.getString(R.string.load_error).equals(ShadowToast.getTextOfLatestToast())));
		// A first load that fails offline leaves the screen with no list at all.
		assertEquals(null, news.newsList);

		// With the network back but the server unreachable (closed port), the error dialog offers a retry.
		AppTestSupport.online(app);
		String page = news.listUrl;
		// Port 1 makes the connection fail while the network still reports online, which leads the
		// screen to its error dialog instead of the offline toast.
		news.listUrl = page.replace("files.example/", "files.example:1/");
		news.refresh();
		assertTrue(AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& app.getString(R.string.content_info_error).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString())));
		// The working URL is restored before retry is pressed, so the retry can succeed.
		news.listUrl = page;
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppTestSupport.waitFor(() -> news.newsList != null && news.newsList.size() == 10));

		// Page 2 fails offline; the loading row opens nothing, and back online page 2 is asked for again.
		AppTestSupport.offline(app);
		ListView view = news.listView;
		// The toast count is noted first so the wait can tell a new toast for page 2 from the
		// earlier one.
		int toasts = ShadowToast.shownToastCount();
		view.setSelection(view.getCount() - 2);
		// The wait also requires loading to be cleared, so the later scroll can start a fresh
		// load.
		assertTrue(AppTestSupport.waitFor(() -> ShadowToast.shownToastCount() > toasts && !news.loading));
		// The last child is the loading footer, and pressing it must not open any screen.
		AppTestSupport.pressRow(view, view.getChildCount() - 1, false);
		assertEquals(null, shadowOf(app).getNextStartedActivity());
		AppTestSupport.online(app);
		// Cleared so that only the requests made after going back online are checked.
		StubServer.clearRequests();
		view.setSelection(view.getCount() - 2);
		// Page 2 of cateid 12 holds ten items: 10 + 10 = 20.
		assertTrue(AppTestSupport.waitFor(() -> news.newsList.size() == 20));
		// Page 2 is asked for again and not page 3, so the failed page number was not advanced.
		assertEquals(Arrays.asList(LIST + "1&cateid=12&page=2"), StubServer.requests());
	}
}
