/*
 * Tests the update check. In the first two tests it runs when the news category screen opens, and
 * the stub server's request log shows which update and keep-alive URLs were called. The other two
 * tests drive CheckUpdateThread and DownloadDialog directly against a JDK HttpServer that answers
 * every path with one fixed body. When a newer version is offered, confirming the dialog downloads
 * the package into ApiUrls.cachePath and starts an installer intent.
 */
package com.calbedor.hahaqiqu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.calbedor.tools.android.CheckUpdateThread;
import com.calbedor.tools.android.DownloadDialog;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;
import unnamed.ApiUrls;
import unnamed.DataDecoder;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	private static SortNewsActivity openNewsCategories(Application app) {
		Intent intent = new Intent(app, SortNewsActivity.class).putExtra("intentType", "1");
		return Robolectric.buildActivity(SortNewsActivity.class, intent).setup().get();
	}

	/**
	 * This is a substring match, unlike the exact match in SortScreensTest, so a caller can check
	 * one part of a query on its own.
	 */
	private static boolean asked(String part) {
		for (String r : StubServer.requests()) {
			if (r.contains(part)) {
				return true;
			}
		}
		return false;
	}

	/** An update server of the test's own on a free local port: every path gets this body, sized or chunked. */
	private static HttpServer serve(String body, boolean sized) throws IOException {
		// Port 0 lets the system choose a free port; callers read it back through
		// getAddress().getPort().
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			byte[] bytes = body.getBytes("UTF-8");
			// With HttpServer, a length of 0 sends the body chunked with no Content-Length header,
			// while bytes.length sends a sized response.
			ex.sendResponseHeaders(200, sized ? bytes.length : 0);
			ex.getResponseBody().write(bytes);
			ex.close();
		});
		server.start();
		return server;
	}

	@Test
	public void newerVersionIsOfferedDownloadedAndHandedToInstaller() throws Exception {
		Application app = AppTestSupport.prepare();
		StubServer.clearRequests();
		// The device id is fixed so that the expected sign can be computed from the same string
		// with DataDecoder.convert.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		openNewsCategories(app);

		final AlertDialog[] offer = new AlertDialog[1];
		// The one-element array lets the lambda keep the dialog it found, because a lambda cannot
		// assign a local variable.
		assertTrue(AppTestSupport.waitFor(() -> (offer[0] = ShadowAlertDialog.getLatestAlertDialog()) != null
				&& String.valueOf(shadowOf(offer[0]).getMessage()).contains("发现新版本1.1")));
		// ver is the installed versionCode: 1 here, and 2 in the next test after it is overridden.
		assertTrue(asked("/update.aspx?sign=" + DataDecoder.convert("860000000000001") + "&ver=1&pn=com.calbedor.hahaqiqu"));

		offer[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent install = AppTestSupport.nextStarted(app);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The downloaded file lands at cachePath under the file name taken from the offered URL.
		assertEquals(ApiUrls.cachePath + "update-2.apk", install.getData().getPath());
		byte[] expected;
		try (InputStream in = new URL("http://app.example/download/update-2.apk").openStream()) {
			expected = in.readAllBytes();
		}
		// The stub server's apk() returns 2048 + 1024 × 2 = 4096 bytes for version 2, so a
		// truncated download fails here before the byte comparison.
		assertEquals(4096, expected.length);
		assertArrayEquals(expected, Files.readAllBytes(Paths.get(ApiUrls.cachePath, "update-2.apk")));
	}

	@Test
	public void upToDateShowsNothingAndReloadReportsKeepAlive() throws Exception {
		Application app = AppTestSupport.prepare();
		StubServer.clearRequests();
		// Raising the versionCode to 2 matches the newest version on offer (the one downloaded
		// above), so the update answer carries no offer.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
		SortNewsActivity screen = openNewsCategories(app);

		assertTrue(AppTestSupport.waitFor(() -> asked("/keeplive.aspx?") && asked("&ver=2&pn=com.calbedor.hahaqiqu&code=-1")));
		// Joining the update thread makes sure all its requests have been made before they are
		// checked.
		screen.updateThread.join(10000);
		assertFalse(screen.updateThread.isAlive());
		assertTrue(asked("/update.aspx?") && asked("&ver=2&pn=com.calbedor.hahaqiqu"));
		AppTestSupport.waitFor(() -> true);
		// No dialog shown at any time during the test may mention a new version.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			assertFalse(d instanceof AlertDialog && String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains("新版本"));
		}
	}

	@Test
	public void secureDownloadLinkIsOffered() throws Exception {
		AppTestSupport.prepare();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The offer carries an https download link; this test checks only that the offer dialog
		// appears, not that anything is downloaded.
		HttpServer server = serve("<update><description>发现新版本1.2</description><downloadurl>https://app.example/download/update-3.apk</downloadurl></update>", true);
		try {
			new CheckUpdateThread(activity, "localhost:" + server.getAddress().getPort(), "/update.aspx", ApiUrls.cachePath).start();
			assertTrue(AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
					&& String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("发现新版本1.2")));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void failedOrUnsizedDownloadClosesItsDialog() throws Exception {
		AppTestSupport.prepare();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		HttpServer unsized = serve("package", false);
		try {
			// Two cases that must each end with the dialog closed: the first URL is expected to
			// fail, and the second answers with no Content-Length.
			String[] urls = { "http://app.example/download/update-9.apk", "http://localhost:" + unsized.getAddress().getPort() + "/update-3.apk" };
			for (String url : urls) {
				DownloadDialog dialog = new DownloadDialog(activity);
				dialog.setDownloadInfo(url, ApiUrls.cachePath);
				dialog.show();
				dialog.startDownload();
				// The URL is the assertion message, so a failure names the case that kept its
				// dialog open.
				assertTrue(url, AppTestSupport.waitFor(() -> !dialog.isShowing()));
			}
		} finally {
			unsized.stop(0);
		}
	}
}
