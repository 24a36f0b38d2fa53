/*
 * Tests of shared pieces: the two runnable types that fetch a URL and post a result code with the
 * text to a Handler, the option dialog, Conversation parsing and ordering, and the static
 * BufferManager. The handler records each message as "what obj", so one string shows both the code
 * and the payload.
 */
package com.calbedor.hahaqiqu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.calbedor.hahaqiqu.thread.BaseRunnable;
import com.calbedor.hahaqiqu.thread.LoginRunnable;
import com.calbedor.hahaqiqu.thread.ResourcesGetRunnable;
import com.calbedor.hahaqiqu.view.ui.GMYOptionDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.BufferManager;
import unnamed.Conversation;
import unnamed.ConversationType;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

	@Test
	public void runnablesHandOnTextOrFailureCodeUntilStopped() throws Exception {
		Application app = AppTestSupport.prepare();
		final List<String> got = new ArrayList<String>();
		// Messages go through the main looper and reach the list only at the idle below.
		Handler handler = new Handler(Looper.getMainLooper(), m -> got.add(m.what + " " + m.obj));
		String page = "http://files.example/iphonenews/category.aspx?type=1";
		String missing = "http://files.example/nothing.aspx";
		// Six runs: two on a good page, an unresolvable host, a missing page, and two more on the
		// good page.
		BaseRunnable[] runs = { new LoginRunnable(app, page, handler), new ResourcesGetRunnable(page, handler),
				new LoginRunnable(app, "http://nohost.invalid/", handler), new ResourcesGetRunnable(missing, handler),
				new LoginRunnable(app, page, handler), new ResourcesGetRunnable(page, handler) };
		// Stopped before running, these two must post nothing.
		runs[4].setStop(true);
		runs[5].setStop(true);
		for (BaseRunnable r : runs) {
			// run() is called on the test thread, one after another, so the messages queue in this
			// order.
			r.run();
		}
		shadowOf(Looper.getMainLooper()).idle();
		// Four messages: the two stopped runnables added none.
		assertEquals(4, got.size());
		assertTrue(got.get(0).startsWith("1 ") && got.get(0).contains("<html"));
		assertTrue(got.get(1).startsWith("1 ") && got.get(1).contains("<html"));
		// The unreachable host gives code -2 with no payload.
		assertEquals("-2 null", got.get(2));
		// The missing page gives code 0 with no payload.
		assertEquals("0 null", got.get(3));
	}

	@Test
	public void optionDialogShowsItemsAndHandsOnThePick() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final int[] picked = { -1 };
		// The listener stores the index of the picked item.
		new GMYOptionDialog(activity, new String[] { "甲", "乙" }, (d, which) -> picked[0] = which).show();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.title_Option), shadowOf(dialog).getTitle().toString());
		ListView list = dialog.getListView();
		assertEquals(2, list.getAdapter().getCount());
		// Row 1 is built straight from the adapter to check the text it shows.
		TextView row = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.view_option_title);
		assertEquals("乙", row.getText().toString());
		shadowOf(dialog).clickOnItem(1);
		assertEquals(1, picked[0]);
	}

	@Test
	public void conversationBuildsFromJsonAndSortsNewestFirst() throws Exception {
		// The middle entry has no text or date and is dropped, leaving the two messages with text.
		Conversation older = new Conversation(new JSONArray(
				"[{\"text\":\"hi\",\"status\":\"OK\",\"date\":1000},{\"status\":\"OK\"},{\"text\":\"bye\",\"date\":2000}]"));
		assertEquals(2, older.messages.size());
		assertEquals("hi", older.first.text);
		assertEquals("bye", older.last.text);
		// The label is the first message's text.
		assertEquals("hi", older.label);
		// This mixed conversation is Other, while a single Fail or Sending message gives PureFail
		// or PureSending.
		assertEquals(ConversationType.Other, older.type);
		Conversation failed = new Conversation(new JSONArray("[{\"text\":\"x\",\"status\":\"Fail\",\"date\":3000}]"));
		Conversation sending = new Conversation(new JSONArray("[{\"text\":\"y\",\"status\":\"Sending\",\"date\":500}]"));
		assertEquals(ConversationType.PureFail, failed.type);
		assertEquals(ConversationType.PureSending, sending.type);

		List<Conversation> all = new ArrayList<Conversation>(Arrays.asList(sending, older, failed));
		Collections.sort(all);
		// Sorting puts the newest first: failed at 3000, older whose last message is at 2000, then
		// sending at 500.
		assertEquals(Arrays.asList(failed, older, sending), all);
	}

	@Test
	public void bufferManagerHandsOutOneOfTheBuffersOrNull() {
		// before any reset: nothing to hand out yet, and the first add stores
		assertNull(BufferManager.getBuffer());
		// The string is split on semicolons into three buffers, and getBuffer hands out any one of
		// them.
		BufferManager.addBuffer("a;b;c");
		assertTrue(Arrays.asList("a", "b", "c").contains(BufferManager.getBuffer()));
		// After reset, there is again nothing to hand out.
		BufferManager.reset();
		assertNull(BufferManager.getBuffer());
	}
}
