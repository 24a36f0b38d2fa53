/*
 * Tests the splash screen HHJQSplash on its two paths. Normally it starts SortNewsActivity, whose
 * grid then fills with news categories from the stub server. With external storage removed, it
 * shows an exit dialog and finishes once the dialog is confirmed.
 */
package com.calbedor.hahaqiqu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;

import com.calbedor.hahaqiqu.module.SortEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void splashLeadsToNewsCategoriesFromServer() throws Exception {
		Application app = AppTestSupport.prepare();
		Robolectric.buildActivity(HHJQSplash.class).setup();
		Intent next = AppTestSupport.nextStarted(app);
		assertEquals(SortNewsActivity.class.getName(), next.getComponent().getClassName());

		SortNewsActivity screen = Robolectric.buildActivity(SortNewsActivity.class, next).setup().get();
		final GridView grid = (GridView) screen.findViewById(R.id.sort_GridView);
		assertTrue(AppTestSupport.waitFor(() -> grid.getAdapter() != null));
		// The first category's cateId keeps the "cateid=" prefix, the form that is later passed on
		// to the list screen.
		assertEquals(4, grid.getAdapter().getCount());
		SortEntity first = (SortEntity) grid.getAdapter().getItem(0);
		assertEquals("国内", first.getTitle());
		assertEquals("cateid=12", first.getCateId());
	}

	@Test
	public void withoutStorageTheSplashSaysSoAndEnds() throws Exception {
		AppTestSupport.prepare();
		// The storage state is set after prepare() and before the splash is built, so the splash's
		// storage check sees it removed.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		HHJQSplash splash = Robolectric.buildActivity(HHJQSplash.class).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(splash.getString(R.string.content_ExitNoSdcardMsg), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppTestSupport.waitFor(() -> splash.isFinishing()));
	}
}
