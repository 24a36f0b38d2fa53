package com.calbedor.hahaqiqu;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.StubServer;

/**
 * Shared set-up for the tests and the start: the stand-in server, the device settings the app needs
 * (mounted external storage, phone state permission) and a bounded wait on the main looper.
 */
public final class AppTestSupport {

	private AppTestSupport() {
	}

	/** Brings up the stand-in server and the device settings, and lays out the app's folders. */
	public static Application prepare() {
		// Brought up before anything in the app makes a request.
		StubServer.ensureRunning();
		// Mounted external storage, so the app's folders on it can be made.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Application app = RuntimeEnvironment.getApplication();
		// The app reads phone state, which needs this permission granted.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		HHJQSplash.loadSplashData();
		return app;
	}

	/** The active network that offline() took away, for online() to give back. */
	private static NetworkInfo network;

	/** Takes the device off the network. */
	public static void offline(Application app) {
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Saved before clearing so online can restore it; calling offline twice saves null, and
		// online then leaves the device offline.
		network = manager.getActiveNetworkInfo();
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	/** Puts the device back on the network offline() took away. */
	public static void online(Application app) {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
	}

	/** Runs the main looper until the condition holds; false after ten seconds. */
	public static boolean waitFor(Callable<Boolean> condition) throws Exception {
		// The deadline is 10000 ms, polled every 20 ms, so about 500 checks at most.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			// Idled before each check, so queued main-thread work runs before the condition is
			// read; exceptions from the condition propagate.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	/** Presses the list's visible row at this child index, a second when held, else a tap. */
	public static void pressRow(ListView list, int child, boolean hold) {
		View row = list.getChildAt(child);
		// Presses at the row's vertical middle, 10 pixels in from the list's left edge.
		float y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// Down and up share the down time t; a hold idles 1000 ms between them so the long-press
		// timeout passes, a tap idles 0.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold ? 1000 : 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, y, 0));
		// One second after lifting lets the click or dialog that was posted run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** The next activity the app asked to start, waiting for it to be asked. */
	public static Intent nextStarted(final Application app) throws Exception {
		final Intent[] found = new Intent[1];
		// The array lets the lambda store its result; the value is null if nothing started within
		// ten seconds.
		waitFor(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null);
		// Robolectric takes each intent off its queue once returned, so successive calls see
		// successive starts.
		return found[0];
	}
}
