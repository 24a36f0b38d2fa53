/*
 * Robolectric tests of the favourites screen, HistoryActivity. Each test stores entities through
 * FavoriteUtil.saveEntity, opens the screen, drives it by tap, long press or the clear button,
 * then checks the rows shown, the records read back from collection_data.bin in the user folder,
 * and the screen's favoriteStore. The type codes used here are "0" for video, "1" for news and "2"
 * for pictures. Each of these leads the tap test to its own detail screen.
 */
package com.calbedor.hahaqiqu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calbedor.hahaqiqu.module.ImagesEntity;
import com.calbedor.hahaqiqu.module.NewsEntity;
import com.calbedor.hahaqiqu.module.VideoEntity;
import com.calbedor.hahaqiqu.module.XHPMEntity;
import com.calbedor.hahaqiqu.util.FavoriteUtil;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiUrls;
import unnamed.ObjectFileUtility;

@RunWith(RobolectricTestRunner.class)
public class HistoryScreenTest {

	/**
	 * Titles are "title " plus the uid, so rows and dialog messages can be matched to the entity
	 * that made them.
	 */
	private static XHPMEntity save(Application app, XHPMEntity e, String type, String uid) {
		e.setType(type);
		e.setUid(uid);
		e.setTitle("title " + uid);
		e.setInfoUrl("http://files.example/iphonenews/detail.aspx?id=" + uid);
		FavoriteUtil.saveEntity(app, e);
		return e;
	}

	/**
	 * Reads the stored file itself rather than the adapter, so the checks cover what was written,
	 * not only what is shown.
	 */
	private static ArrayList saved() {
		return (ArrayList) ObjectFileUtility.readObjectFromFile(ApiUrls.userDir + "collection_data.bin");
	}

	private static void click(ListView list, int position) {
		// Fires the list's item click for a fresh row view, with id equal to position, without any
		// touch events.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void listsSavedItemsNewestFirstOrSaysNone() throws Exception {
		Application app = AppTestSupport.prepare();
		// Opened before anything is saved, so the list starts empty and the "no info" view shows.
		ActivityController<HistoryActivity> c = Robolectric.buildActivity(HistoryActivity.class).setup();
		ListView list = (ListView) c.get().findViewById(R.id.history_list);
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, c.get().findViewById(R.id.history_NoInfo).getVisibility());

		save(app, new NewsEntity(), "1", "n1-1");
		save(app, new VideoEntity(), "0", "v31-2");
		// The saves happen while the screen is open, and the test only expects two rows after this
		// pause and resume.
		c.pause().resume();
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		// v31-2 was saved last and sits in row 0, so the newest entry comes first.
		assertEquals("title v31-2", ((TextView) row.findViewById(R.id.titleView)).getText().toString());
		assertEquals(View.GONE, c.get().findViewById(R.id.history_NoInfo).getVisibility());
	}

	@Test
	public void tapMovesItemFirstAndOpensItByType() throws Exception {
		Application app = AppTestSupport.prepare();
		VideoEntity video = (VideoEntity) save(app, new VideoEntity(), "0", "v31-1");
		NewsEntity news = (NewsEntity) save(app, new NewsEntity(), "1", "n12-1");
		save(app, new ImagesEntity(), "2", "p21-1");
		ActivityController<HistoryActivity> c = Robolectric.buildActivity(HistoryActivity.class).setup();
		ListView list = (ListView) c.get().findViewById(R.id.history_list);

		// After the three saves the rows are photo, news, video, so position 2 is the video.
		click(list, 2);
		Intent i = AppTestSupport.nextStarted(app);
		assertEquals(DetailVideoActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(video.getUid(), ((VideoEntity) i.getSerializableExtra("detailVideo")).getUid());
		// The tapped video is now first in the file. After the reload the rows are video, photo,
		// news, so the next tap at 2 opens the news.
		assertEquals(video.getUid(), ((XHPMEntity) saved().get(0)).getUid());

		c.pause().resume();
		click(list, 2);
		i = AppTestSupport.nextStarted(app);
		assertEquals(HistoryNewsActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(news.getTitle(), i.getStringExtra("detailTitle"));
		assertEquals(news.getInfoUrl(), i.getStringExtra("detailUrl"));
		// The news moves to the front, giving news, video, photo, so the third tap at 2 reaches
		// the picture entry.
		assertEquals(news.getUid(), ((XHPMEntity) saved().get(0)).getUid());

		c.pause().resume();
		click(list, 2);
		i = AppTestSupport.nextStarted(app);
		assertEquals(HistoryPhotoActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("p21-1", ((ImagesEntity) i.getSerializableExtra("imagesEntity")).getUid());
	}

	@Test
	public void longPressAsksThenDeletesTheItem() throws Exception {
		Application app = AppTestSupport.prepare();
		save(app, new NewsEntity(), "1", "n12-1");
		save(app, new NewsEntity(), "1", "n12-2");
		HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().get();
		// Both uids are put in the store so that the later calls can tell which uid the deletion
		// removed.
		screen.favoriteStore.addSearchHistory("n12-1");
		screen.favoriteStore.addSearchHistory("n12-2");
		ListView list = (ListView) screen.findViewById(R.id.history_list);

		// Held a second on the first row: the question shows, and no click follows when the finger lifts.
		AppTestSupport.pressRow(list, 0, true);
		assertNull(shadowOf(app).getNextStartedActivity());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Row 0 holds n12-2, the later save, so the question names that entry.
		assertTrue(shadowOf(dialog).getMessage().toString().contains("title n12-2"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, list.getAdapter().getCount());
		assertEquals(1, saved().size());
		assertEquals("n12-1", ((XHPMEntity) saved().get(0)).getUid());
		// These checks expect -1 only for the uid still held: n12-2 can be added again, while
		// n12-1 gives -1.
		assertTrue(screen.favoriteStore.addSearchHistory("n12-2") != -1);
		assertEquals(-1, screen.favoriteStore.addSearchHistory("n12-1"));
	}

	@Test
	public void clearAsksThenEmptiesRecordsAndFolder() throws Exception {
		Application app = AppTestSupport.prepare();
		save(app, new NewsEntity(), "1", "n12-1");
		HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().get();
		screen.favoriteStore.addSearchHistory("n12-1");

		screen.findViewById(R.id.history_clear).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(screen.getString(R.string.title_ClearHistory), shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// The toast text is the app's own message for an emptied favourites list.
		assertEquals("成功清空收藏夹", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) screen.findViewById(R.id.history_list)).getAdapter().getCount());
		assertFalse(new File(ApiUrls.userDir + "collection_data.bin").exists());
		// After clearing, n12-1 is no longer held, so adding it does not give -1.
		assertTrue(screen.favoriteStore.addSearchHistory("n12-1") != -1);
	}
}
