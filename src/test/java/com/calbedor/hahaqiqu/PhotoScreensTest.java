/*
 * Robolectric tests of the photo detail, grid and history screens. Native graphics give real
 * pixels, so a test can tell which picture a view shows from the colour of its top-left pixel.
 * story() builds an ImagesEntity with a cover and numbered pictures. touch() sends a down, move
 * and up sequence that acts as a fling, a tap or a long press. shows() and toasted() check text.
 * Together they cover paging bounds and flings, the cover placed in each grid cell, saving a
 * picture on long press, and the failure and offline paths.
 */
package com.calbedor.hahaqiqu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbedor.hahaqiqu.module.ImageInfoEntity;
import com.calbedor.hahaqiqu.module.ImagesEntity;
import com.calbedor.tools.android.AppUtils;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiUrls;
import unnamed.DataDecoder;

@RunWith(RobolectricTestRunner.class)
public class PhotoScreensTest {
	/**
	 * Base URL of the pictures the tests expect to load; the failure test passes another base that
	 * serves none.
	 */
	static final String IMG = "http://files.example/img/";

	/** A photo story like the stand-in's: cover p22-N.png, pictures p22-N-K.png described "图K". */
	static ImagesEntity story(String uid, int pictures, String base) {
		// The cover always lies under IMG, while the pictures use the given base: story("p22-3",
		// 3, IMG) gives cover p22-3.png and pictures p22-3-1.png to p22-3-3.png.
		ImagesEntity e = new ImagesEntity();
		e.setImgUrl(IMG + uid + ".png");
		ArrayList con = new ArrayList();
		for (int k = 1; k <= pictures; k++) {
			ImageInfoEntity info = new ImageInfoEntity();
			info.setImgUrl(base + uid + "-" + k + ".png");
			info.setNewsDesc("图" + k);
			con.add(info);
		}
		e.setConList(con);
		return e;
	}

	static Intent detailIntent(ArrayList list, int index, boolean photoMode) {
		// photoMode true marks a screen opened from a list; false marks one opened from the grid.
		return new Intent(RuntimeEnvironment.getApplication(), DetailPhotoActivity.class).putExtra("photoList", list)
				.putExtra("photoIndex", index).putExtra("photoMode", photoMode);
	}

	/** Down at x0, (held a second), up at x1: a fling when far apart, else a tap or a long press. */
	static void touch(View view, float x0, float x1, boolean hold) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, 200, 0));
		// With hold set, one second passes between down and up, longer than the long-press
		// timeout; without it, no time passes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold ? 1000 : 0));
		long u = SystemClock.uptimeMillis();
		// All three events share down time t; the move halfway gives the gesture detector a path,
		// so 400 to 100 flings forward and 100 to 400 flings back.
		view.dispatchTouchEvent(MotionEvent.obtain(t, u + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, 200, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, u + 20, MotionEvent.ACTION_UP, x1, 200, 0));
	}

	static boolean shows(TextView view, String text) throws Exception {
		return AppTestSupport.waitFor(() -> text.equals(view.getText().toString()));
	}

	static boolean toasted(int id) {
		return RuntimeEnvironment.getApplication().getString(id).equals(ShadowToast.getTextOfLatestToast());
	}

	/** The cell shows its own cover: the stand-in paints NAME.png in a colour from the name's hash. */
	static boolean showsCover(GridView grid, int i, String name) {
		View cell = grid.getChildAt(i);
		// A cell that has not been laid out yet counts as not showing the cover.
		Drawable d = cell == null ? null : ((ImageView) cell.findViewById(R.id.imageItem)).getDrawable();
		// Only the low 24 bits are compared, which drops alpha from both the pixel and the name's
		// hash.
		return d instanceof BitmapDrawable && (((BitmapDrawable) d).getBitmap().getPixel(0, 0) & 0xffffff) == (name.hashCode() & 0xffffff);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels
	public void detailPhotoPagesThroughTheStoryAndOpensTheGrid() throws Exception {
		Application app = AppTestSupport.prepare();
		ArrayList list = new ArrayList();
		list.add(story("p22-3", 3, IMG));
		DetailPhotoActivity a = Robolectric.buildActivity(DetailPhotoActivity.class, detailIntent(list, 0, true)).setup().get();

		assertTrue(shows(a.pageCounterText, "1 / 3"));
		assertEquals("图1", a.descriptionText.getText().toString());
		assertFalse(a.progressDialog.isShowing());
		// The image view's tag is the cache path that DataDecoder.encode builds from the picture
		// URL, which identifies the picture on show.
		assertEquals(ApiUrls.imageCacheDir + DataDecoder.encode(IMG + "p22-3-1.png"), a.imageView.getTag());
		// the stand-in's 160x120 picture, scaled to the screen width
		Bitmap shown = ((BitmapDrawable) a.imageView.getDrawable()).getBitmap();
		// The height keeps the 160 by 120 ratio at screen width; for example a 320-wide screen
		// gives 320 * 120 / 160 = 240.
		assertEquals(AppUtils.getScreenRect(a).right * 120 / 160, shown.getHeight());
		assertEquals("p22-3-1".hashCode() & 0xffffff, shown.getPixel(0, 0) & 0xffffff);

		a.findViewById(R.id.detailPhoto_prev).performClick();
		// Prev on the first picture only toasts the minimum message.
		assertTrue(toasted(R.string.toast_minPagePhoto));
		a.findViewById(R.id.detailPhoto_next).performClick();
		assertTrue(shows(a.pageCounterText, "2 / 3"));
		// A right-to-left fling advances one picture, from 2 to 3.
		touch(a.imageView, 400, 100, false);
		assertTrue(shows(a.pageCounterText, "3 / 3"));
		a.findViewById(R.id.detailPhoto_next).performClick();
		assertTrue(toasted(R.string.toast_maxPagePhoto));
		// A left-to-right fling goes back one picture.
		touch(a.imageView, 100, 400, false);
		assertTrue(shows(a.pageCounterText, "2 / 3"));
		assertEquals("图2", a.descriptionText.getText().toString());

		a.findViewById(R.id.detailPhoto_grid_photo).performClick();
		Intent grid = AppTestSupport.nextStarted(app);
		assertEquals(GridPhotoActivity.class.getName(), grid.getComponent().getClassName());
		// The grid receives the same list of stories that the detail screen was given.
		assertEquals(list, grid.getSerializableExtra("photoList"));
		// Opened from the grid (photoMode false), the grid button goes back to it.
		DetailPhotoActivity fromGrid = Robolectric.buildActivity(DetailPhotoActivity.class, detailIntent(list, 0, false)).setup().get();
		fromGrid.findViewById(R.id.detailPhoto_grid_photo).performClick();
		assertTrue(fromGrid.isFinishing());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels
	public void gridShowsCoversAndOpensTheTappedStory() throws Exception {
		Application app = AppTestSupport.prepare();
		ArrayList list = new ArrayList();
		list.add(story("p22-3", 3, IMG));
		list.add(story("p22-4", 4, IMG));
		Intent in = new Intent(app, GridPhotoActivity.class).putExtra("photoList", list);
		GridPhotoActivity g = Robolectric.buildActivity(GridPhotoActivity.class, in).setup().get();
		GridView grid = (GridView) g.findViewById(R.id.gridPhoto_grid);
		// Each cell gets its own cover, never another cell's, whichever arrives first.
		assertTrue(AppTestSupport.waitFor(() -> showsCover(grid, 0, "p22-3") || showsCover(grid, 1, "p22-4")));
		assertFalse(showsCover(grid, 1, "p22-3") || showsCover(grid, 0, "p22-4"));
		assertTrue(AppTestSupport.waitFor(() -> showsCover(grid, 0, "p22-3") && showsCover(grid, 1, "p22-4")));
		// Covers are cached on disk under the name DataDecoder.convert gives their URL.
		assertTrue(new File(ApiUrls.imageCacheDir + DataDecoder.convert(IMG + "p22-4.png")).isFile());

		// Tapping the second cell opens the detail screen at index 1 in grid mode (photoMode
		// false).
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent open = AppTestSupport.nextStarted(app);
		assertEquals(DetailPhotoActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(1, open.getIntExtra("photoIndex", -1));
		assertFalse(open.getBooleanExtra("photoMode", true));
		g.findViewById(R.id.gridPhoto_back).performClick();
		assertTrue(g.isFinishing());
	}

	@Test
	public void historyPhotoPagesTogglesPanelsSavesAndShowsMenu() throws Exception {
		Application app = AppTestSupport.prepare();
		Intent in = new Intent(app, HistoryPhotoActivity.class).putExtra("imagesEntity", story("p22-5", 3, IMG));
		Intent first = new Intent(app, HistoryPhotoActivity.class).putExtra("imagesEntity", story("p22-6", 4, IMG));
		// The controller is kept so a new intent can be delivered to the running screen later.
		ActivityController<HistoryPhotoActivity> screen = Robolectric.buildActivity(HistoryPhotoActivity.class, first).setup();
		HistoryPhotoActivity h = screen.get();
		assertTrue(shows(h.pageIndexView, "1 / 4"));
		// Opened again from the favourites with another story, it shows that one.
		screen.pause().newIntent(in).resume();
		assertTrue(shows(h.pageIndexView, "1 / 3"));
		assertEquals(ApiUrls.imageCacheDir + DataDecoder.encode(IMG + "p22-5-1.png"), h.imageView.getTag());
		h.findViewById(R.id.history_photoview_next).performClick();
		assertTrue(shows(h.pageIndexView, "2 / 3"));
		touch(h.imageView, 400, 100, false);
		assertTrue(shows(h.pageIndexView, "3 / 3"));
		assertEquals("图3", h.infoView.getText().toString());
		h.findViewById(R.id.history_photoview_prev).performClick();
		assertTrue(shows(h.pageIndexView, "2 / 3"));

		View header = h.findViewById(R.id.history_photoview_header);
		touch(h.imageView, 200, 200, true); // panels shown: a long press saves nothing
		// Null means no toast has been shown yet in this test.
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		// A tap with the panels shown hides them.
		touch(h.imageView, 200, 200, false);
		assertEquals(View.GONE, header.getVisibility());
		touch(h.imageView, 200, 200, true);
		// With the panels hidden, a long press saves the picture and names the saved path after a
		// fixed prefix in the toast.
		String said = ShadowToast.getTextOfLatestToast();
		assertTrue(said, said.startsWith("图片已保存到"));
		// The path after the prefix must be an existing file.
		assertTrue(new File(said.substring("图片已保存到".length())).isFile());
		// Another tap shows the panels again.
		touch(h.imageView, 200, 200, false);
		assertEquals(View.VISIBLE, header.getVisibility());

		h.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertTrue(h.menu.isShowing());
		GridView menu = (GridView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.view_menu_bottom_menu);
		Object before = h.imageRunnable;
		menu.performItemClick(null, 0, 0); // refresh loads the current picture again
		assertTrue(before != h.imageRunnable);
		// Once the refresh ends, the page stays at 2 of 3.
		assertTrue(AppTestSupport.waitFor(() -> !h.loading));
		assertEquals("2 / 3", h.pageIndexView.getText().toString());
		menu.performItemClick(null, 3, 3);
		assertTrue(h.isFinishing());
	}

	@Test
	public void failedPictureLoadsShowErrorDialogOrNoNetworkToast() throws Exception {
		Application app = AppTestSupport.prepare();
		// The pictures lie under a base that serves nothing, so every picture load fails.
		ImagesEntity broken = story("p22-3", 2, "http://files.example/missing/");
		ArrayList list = new ArrayList();
		list.add(broken);
		DetailPhotoActivity a = Robolectric.buildActivity(DetailPhotoActivity.class, detailIntent(list, 0, true)).setup().get();
		// The error dialog is detected as the latest dialog no longer being the progress dialog.
		assertTrue(AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != a.progressDialog));
		assertEquals(a.getString(R.string.title_info_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertFalse(a.progressDialog.isShowing());

		// The history screen just ends the failed load, so paging goes on.
		Intent in = new Intent(app, HistoryPhotoActivity.class).putExtra("imagesEntity", broken);
		HistoryPhotoActivity h = Robolectric.buildActivity(HistoryPhotoActivity.class, in).setup().get();
		assertTrue(AppTestSupport.waitFor(() -> !h.loading && !h.progressDialog.isShowing()));

		AppTestSupport.offline(app);
		// Offline, the detail screen shows the no-connection toast instead of a dialog.
		DetailPhotoActivity off = Robolectric.buildActivity(DetailPhotoActivity.class, detailIntent(list, 0, true)).setup().get();
		assertTrue(AppTestSupport.waitFor(() -> toasted(R.string.toast_noCon)));
		assertFalse(off.progressDialog.isShowing());
	}
}
