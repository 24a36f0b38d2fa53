package com.calbedor.hahaqiqu;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ApiUrls;

/**
 * The program's start under Robolectric, its host here: launches HHJQSplash against the stand-in
 * server, follows it to the news categories, writes target/start-screen.png and prints the texts
 * shown. Run it with the README's start command; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		Application app = AppTestSupport.prepare();
		// Runs the splash through its lifecycle; the next screen is taken from the intent it
		// starts, not launched directly.
		Robolectric.buildActivity(HHJQSplash.class).setup();
		Intent next = AppTestSupport.nextStarted(app);
		// Started with the splash's own intent, so it gets the same extras.
		final Activity screen = Robolectric.buildActivity(SortNewsActivity.class, next).setup().get();
		final GridView grid = (GridView) screen.findViewById(R.id.sort_GridView);
		// Waits for the grid to fill and for at least 15 headlines; the result is not checked, so
		// after ten seconds the run goes on anyway.
		AppTestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0
				&& ApiUrls.headlines.size() >= 15);
		// lets the category images arrive before the picture is taken
		final long settled = System.currentTimeMillis() + 1500;
		// waitFor keeps idling the main looper, so image loads posted meanwhile can land.
		AppTestSupport.waitFor(() -> System.currentTimeMillis() > settled);
		View root = screen.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/start-screen.png");
		FileOutputStream out = new FileOutputStream(png);
		// PNG is lossless, so the quality argument of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screen: " + screen.getClass().getSimpleName() + ", picture: " + png.getAbsolutePath());
		printTexts(root);
	}

	private static void printTexts(View view) {
		// Prints only shown, non-empty texts, depth first in child order.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
