/*
 * Robolectric tests for the three category grid screens (news, photo, video) and their shared
 * bottom bar. Each screen is opened with an "intentType" extra. The stub server's request log is
 * cleared at the start of a test and counted afterwards, to prove how many category pages were
 * fetched. A grid cell shows a title and an image. Clicking a cell starts the matching list screen
 * with a cateid extra, and clicking a tab starts another section.
 */
package com.calbedor.hahaqiqu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SortScreensTest {

	private static Activity open(Class<? extends Activity> screen, String type) {
		// The type string chooses the category set the screen asks for, and it reappears as
		// "type=" in the requested query.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("intentType", type);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static int asked(String query) {
		int n = 0;
		for (String r : StubServer.requests()) {
			// The match is exact on the whole path and query. For example, asked("type=1") counts
			// only "/iphonenews/category.aspx?type=1", never a request for type=19 or one with
			// extra parameters.
			n += r.equals("/iphonenews/category.aspx?" + query) ? 1 : 0;
		}
		return n;
	}

	/** The cell's picture has been loaded: no longer the default icon. */
	private static boolean showsLoadedImage(View cell) {
		Drawable d = ((ImageView) cell.findViewById(R.id.sortImg)).getDrawable();
		// Checking for a BitmapDrawable alone would not do, because the default icon is a
		// BitmapDrawable too; the resource id it was created from tells the two apart.
		return d instanceof BitmapDrawable && shadowOf(d).getCreatedFromResId() != R.drawable.default_image_icon;
	}

	@Test
	public void eachSortScreenShowsItsTypesCategoriesFromCacheOnReturnAndOpensTheirList() throws Exception {
		Application app = AppTestSupport.prepare();
		StubServer.clearRequests();
		// Each row holds: the sort screen, its intentType, the list screen it opens, the extra key
		// carrying the cateid, the cateid expected for the cell at index 1, and the titles in grid
		// order. The cateids and titles must match the stub server's data set.
		Object[][] cases = {
				{ SortNewsActivity.class, "1", ListNewsActivity.class, "listNewsCateid", "cateid=13", new String[] { "国内", "国际", "社会", "体育" } },
				{ SortPhotoActivity.class, "2", ListPhotoActivity.class, "listPhotoCateid", "cateid=22", new String[] { "美图", "旅游", "汽车" } },
				{ SortVideoActivity.class, "0", ListVideoActivity.class, "listVideoCateid", "cateid=32", new String[] { "搞笑", "电影", "音乐" } } };
		for (Object[] c : cases) {
			String[] titles = (String[]) c[5];
			// Each screen is opened twice. The second opening must show the same cells and images
			// without adding a request.
			for (int visit = 0; visit < 2; visit++) {
				final GridView grid = (GridView) open((Class) c[0], (String) c[1]).findViewById(R.id.sort_GridView);
				// Waiting for the child count also ensures every cell view exists, because
				// getChildAt returns only the children the grid has created.
				assertTrue(AppTestSupport.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == titles.length));
				for (int i = 0; i < titles.length; i++) {
					assertEquals(titles[i], ((TextView) grid.getChildAt(i).findViewById(R.id.sortTitle)).getText().toString());
				}
				assertTrue(AppTestSupport.waitFor(() -> {
					for (int i = 0; i < titles.length; i++) {
						if (!showsLoadedImage(grid.getChildAt(i))) {
							return false;
						}
					}
					return true;
				}));
				// one request per type: the second visit reads SortRunnable's cache
				assertEquals(1, asked("type=" + c[1]));

				// Position 1 is the second cell, so the started list screen must carry the cateid
				// in c[4] under the key in c[3].
				grid.performItemClick(grid.getChildAt(1), 1, 1);
				Intent list = AppTestSupport.nextStarted(app);
				assertEquals(((Class) c[2]).getName(), list.getComponent().getClassName());
				assertEquals(c[4], list.getStringExtra((String) c[3]));
			}
		}
	}

	@Test
	public void failedLoadShowsErrorDialogWhoseRetryAsksForTheSameTypeAgain() throws Exception {
		AppTestSupport.prepare();
		StubServer.clearRequests();
		Activity screen = open(SortPhotoActivity.class, "9"); // the stand-in has no type 9: an empty page
		String failed = screen.getString(R.string.content_info_error);
		// getLatestAlertDialog is read again on each poll, because the dialog does not exist yet
		// when waiting starts.
		assertTrue(AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& failed.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Retry must send a second identical request for type 9 while the same error dialog is
		// showing again. The check for type=99 would catch a retry that changed the type it asks
		// for.
		assertTrue(AppTestSupport.waitFor(() -> asked("type=9") == 2 && error.isShowing()));
		assertEquals(0, asked("type=99"));
	}

	@Test
	public void withoutNetworkItToastsAndBackAsksBeforeLeaving() throws Exception {
		Application app = AppTestSupport.prepare();
		// The app is put offline before the screen opens, so the first load fails with the
		// load_error toast.
		AppTestSupport.offline(app);
		Activity screen = open(SortVideoActivity.class, "0");
		String loadError = screen.getString(R.string.load_error);
		assertTrue(AppTestSupport.waitFor(() -> loadError.equals(ShadowToast.getTextOfLatestToast())));

		// Returning true means the back key was consumed: the screen stays open (isFinishing is
		// false) until the prompt's positive button is pressed.
		assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(screen.getString(R.string.content_ExitMsg), shadowOf(ask).getMessage().toString());
		assertFalse(screen.isFinishing());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppTestSupport.waitFor(() -> screen.isFinishing()));
	}

	@Test
	public void bottomBarMarksTheCurrentTabAndOpensTheOtherSections() throws Exception {
		Application app = AppTestSupport.prepare();
		// These are parallel arrays: index s is both the screen opened and the tab that must be
		// marked. HistoryActivity takes the intentType "store" rather than a number.
		Class[] screens = { SortNewsActivity.class, SortPhotoActivity.class, SortVideoActivity.class, HistoryActivity.class };
		String[] types = { "1", "2", "0", "store" };
		int[] tabs = { R.id.view_bottom_tab_news, R.id.view_bottom_tab_photo, R.id.view_bottom_tab_video, R.id.view_bottom_tab_history };
		int[] icons = { R.id.view_bottom_tab_news_icon, R.id.view_bottom_tab_photo_icon, R.id.view_bottom_tab_video_icon,
				R.id.view_bottom_tab_history_icon };
		int[] pressed = { R.drawable.view_bottom_news_pressed, R.drawable.view_bottom_photo_pressed,
				R.drawable.view_bottom_video_pressed, R.drawable.view_bottom_history_pressed };
		for (int s = 0; s < screens.length; s++) {
			Activity screen = open(screens[s], types[s]);
			for (int t = 0; t < tabs.length; t++) {
				Drawable icon = ((ImageView) screen.findViewById(icons[t])).getDrawable();
				// Only the current screen's tab may show its pressed drawable; every other tab
				// must show something else.
				assertEquals(s == t, shadowOf(icon).getCreatedFromResId() == pressed[t]);
				screen.findViewById(tabs[t]).performClick();
				// getNextStartedActivity removes the intent it returns, so each tab click is
				// checked against only what that click started.
				Intent next = shadowOf(app).getNextStartedActivity();
				if (s == t) {
					// Tapping the tab of the screen already shown must start nothing.
					assertNull(next);
				} else {
					assertEquals(screens[t].getName(), next.getComponent().getClassName());
					assertEquals(types[t], next.getStringExtra("intentType"));
				}
			}
		}
	}
}
