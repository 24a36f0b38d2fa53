/*
 * A Robolectric test of the headline ticker on the photo sort screen. The ticker loads headlines
 * into the static ApiUrls.headlines, which the test clears first so the view starts its own
 * loader. It then shows fifteen labels in dark blue and flips to the next one after its interval.
 * A click opens the link of the headline on show through an ACTION_VIEW intent.
 */
package com.calbedor.hahaqiqu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calbedor.hahaqiqu.module.BaiduNewsEntity;
import com.calbedor.hahaqiqu.view.ui.NewsLabelView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiUrls;

@RunWith(RobolectricTestRunner.class)
public class NewsLabelViewTest {

	@Test
	public void tickerLoadsHeadlinesFlipsThemInDarkBlueAndOpensTheShownOne() throws Exception {
		Application app = AppTestSupport.prepare();
		ApiUrls.headlines = null; // static: make this view start its own loader
		Intent intent = new Intent(app, SortPhotoActivity.class).putExtra("intentType", "2");
		Activity screen = Robolectric.buildActivity(SortPhotoActivity.class, intent).setup().get();
		final NewsLabelView ticker = (NewsLabelView) screen.findViewById(R.id.newsViewFlipper);
		// The ticker must hold exactly fifteen labels even when more headlines have been loaded.
		assertTrue(AppTestSupport.waitFor(() -> ticker.getChildCount() == 15));
		assertTrue(ApiUrls.headlines.size() >= 15);
		for (int i = 0; i < 15; i++) {
			TextView label = (TextView) ticker.getChildAt(i);
			assertEquals(((BaiduNewsEntity) ApiUrls.headlines.get(i)).getTitle(), label.getText().toString());
			// Each label shows the headline at the same index, in the darkblue resource colour.
			assertEquals(screen.getColor(R.color.darkblue), label.getCurrentTextColor());
		}

		assertEquals(0, ticker.getDisplayedChild());
		assertTrue(ticker.isFlipping());
		ticker.dispatchWindowVisibilityChanged(View.VISIBLE); // the host reports the window GONE; the flipper waits for VISIBLE
		// Idling just past one flip interval allows exactly one flip, from child 0 to child 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ticker.getFlipInterval() + 100));
		assertEquals(1, ticker.getDisplayedChild());

		ticker.performClick();
		Intent open = AppTestSupport.nextStarted(app);
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		// The expected link is that of headline 1, the one shown after the flip, not that of the
		// first headline.
		String href = ((BaiduNewsEntity) ApiUrls.headlines.get(1)).getUrl();
		assertTrue(href.startsWith("http://wap.baidu.com/news/"));
		assertEquals(href, open.getDataString());
	}
}
