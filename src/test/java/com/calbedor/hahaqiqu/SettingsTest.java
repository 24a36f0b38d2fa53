/*
 * Robolectric tests for the QiquSetting screen. Each test calls AppTestSupport.prepare() and
 * builds a fresh screen. pick drives one preference row and, when the row has one, its choice
 * dialog. The tests then read the result back from the shared preferences, the window background,
 * a newly opened DetailNewsActivity, or the favourites file that FavoriteUtil writes under
 * ApiUrls.userDir.
 */
package com.calbedor.hahaqiqu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import com.calbedor.hahaqiqu.module.NewsEntity;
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
public class SettingsTest {

	/** Taps the settings row (fontsize, fontstyle, favoritesize, clearCache) and then the list entry, if any. */
	static void pick(QiquSetting s, int row, int entry) {
		// The position and the id are both the row index. An entry below zero skips the list step,
		// for rows such as clearCache that open a yes/no prompt instead of a list.
		s.getListView().performItemClick(null, row, row);
		if (entry >= 0) {
			// This takes whatever alert dialog was shown last, so the row click must have just
			// opened its list; otherwise the click would land on an older dialog.
			AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
			shadowOf(list).clickOnItem(entry);
			// The preference posts the dismiss on the dialog's view, which is never attached here.
			list.dismiss();
		}
		// Idling the main looper runs the work the clicks posted, so the stored value and the
		// repaint are in place before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static SharedPreferences prefs(Context c) {
		// This is the default shared preferences file name (package name plus "_preferences"), the
		// same store the preference screen writes to.
		return c.getSharedPreferences("com.calbedor.hahaqiqu_preferences", Context.MODE_PRIVATE);
	}

	static int background(QiquSetting s) {
		// The cast holds only while the screen sets a plain colour as its decor background; any
		// other drawable throws ClassCastException.
		return ((ColorDrawable) s.getWindow().getDecorView().getBackground()).getColor();
	}

	static void saveFavourites(Context c, int count) {
		// Uids run from n15-1 up to n15-count in save order, so the last one saved has the highest
		// number.
		for (int i = 1; i <= count; i++) {
			NewsEntity e = new NewsEntity();
			e.setUid("n15-" + i);
			FavoriteUtil.saveEntity(c, e);
		}
	}

	@Test
	public void pickedSizeAndColourShowOnScreenAndInReader() throws Exception {
		Application app = AppTestSupport.prepare();
		QiquSetting s = Robolectric.buildActivity(QiquSetting.class).setup().get();
		// Entry 2 of the font size list must store "20", and entry 1 of the colour list must give
		// 0xFFF5ECD3.
		pick(s, 0, 2);
		pick(s, 1, 1);
		assertEquals("20", prefs(app).getString("fontsize", null));
		assertEquals(0xFFF5ECD3, background(s));

		// A reader opened afterwards must apply both stored settings: the string "20" becomes the
		// WebView's default font size 20, and the colour becomes its background.
		DetailNewsActivity a = Robolectric.buildActivity(DetailNewsActivity.class,
				NewsReaderTest.detailIntent(app, 0, 1)).setup().get();
		NewsReaderTest.loaded(a, "<h1>");
		assertEquals(20, a.webView.getSettings().getDefaultFontSize());
		assertEquals(0xFFF5ECD3, shadowOf(a.webView).getBackgroundColor());
	}

	@Test
	public void favouritesSizeIsKeptAndFavouritesStayWithinIt() throws Exception {
		Application app = AppTestSupport.prepare();
		QiquSetting s = Robolectric.buildActivity(QiquSetting.class).setup().get();
		// Entry 0 of the favourites size list stores "20".
		pick(s, 2, 0);
		assertEquals("20", prefs(app).getString("favoritesize", null));
		// Saving 21 items into a limit of 20 must drop exactly one. The checks show the list is
		// newest first: index 0 is n15-21 and index 19 is n15-2, so the oldest, n15-1, is the one
		// removed.
		saveFavourites(app, 21);
		ArrayList saved = (ArrayList) ObjectFileUtility.readObjectFromFile(ApiUrls.userDir + "collection_data.bin");
		assertEquals(20, saved.size());
		assertEquals("n15-21", ((NewsEntity) saved.get(0)).getUid());
		assertEquals("n15-2", ((NewsEntity) saved.get(19)).getUid());
	}

	@Test
	public void favouritesSizeBelowStoredCountIsRefused() throws Exception {
		Application app = AppTestSupport.prepare();
		// The 25 favourites are stored before the screen opens. The size 20 is below that count,
		// so the pick must be refused with a toast. The test never writes favoritesize itself, so
		// "50" is the value already held.
		saveFavourites(app, 25);
		QiquSetting s = Robolectric.buildActivity(QiquSetting.class).setup().get();
		pick(s, 2, 0);
		assertEquals(s.getString(R.string.content_HistorySettingSize), ShadowToast.getTextOfLatestToast());
		assertEquals("50", prefs(app).getString("favoritesize", null));
	}

	@Test
	public void clearCacheAsksThenEmptiesImageCache() throws Exception {
		AppTestSupport.prepare();
		File cached = new File(ApiUrls.imageCacheDir, "cached.png");
		// createNewFile returns true only when the file did not exist yet, and it throws if the
		// cache folder is missing.
		assertTrue(cached.createNewFile());
		QiquSetting s = Robolectric.buildActivity(QiquSetting.class).setup().get();
		pick(s, 3, -1);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(s.getString(R.string.prompt_clear_cash), shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppTestSupport.waitFor(() -> s.getString(R.string.toast_deleteCache).equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(cached.exists());
		// The progress dialog must have been created and already dismissed by the time the toast
		// appears.
		assertTrue(s.progressDialog != null && !s.progressDialog.isShowing());
	}

	@Test
	public void readingColourShowsOnlyWhileSettingsInFront() throws Exception {
		Application app = AppTestSupport.prepare();
		// commit writes the value before the screen is built, so the first background already
		// shows it.
		prefs(app).edit().putString("fontstyle", "#FFCCE8CF").commit();
		ActivityController<QiquSetting> c = Robolectric.buildActivity(QiquSetting.class).setup();
		assertEquals(0xFFCCE8CF, background(c.get()));
		// A change made while the screen is paused must not repaint it; the new colour appears
		// only after resume, so the screen re-reads the preference there.
		c.pause();
		prefs(app).edit().putString("fontstyle", "#FFF5ECD3").commit();
		assertEquals(0xFFCCE8CF, background(c.get()));
		c.resume();
		assertEquals(0xFFF5ECD3, background(c.get()));
	}
}
