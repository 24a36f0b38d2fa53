/*
 * Tests DetailVideoActivity under Robolectric's ShadowVideoView. open() starts the screen with a
 * VideoEntity in the "detailVideo" extra. The tests call the player's prepared, error and
 * completion listeners by hand. They check the loading dialog, the controls popup that taps show
 * and hide, and that an error or the end of the video finishes the screen.
 */
package com.calbedor.hahaqiqu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.calbedor.hahaqiqu.module.VideoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

	static DetailVideoActivity open() {
		VideoEntity video = new VideoEntity();
		video.setTitle("搞笑视频一");
		video.setInfoUrl("http://files.example/video/v31-1.mp4");
		// prepare() runs inside open(), so each screen, including the second one in the error
		// test, starts after its own prepare.
		Intent intent = new Intent(AppTestSupport.prepare(), DetailVideoActivity.class).putExtra("detailVideo", video);
		return Robolectric.buildActivity(DetailVideoActivity.class, intent).setup().get();
	}

	@Test
	public void playsTheItemsVideoOncePreparedWithTitleAndControls() throws Exception {
		DetailVideoActivity a = open();
		ShadowVideoView player = shadowOf(a.videoView);
		assertEquals("http://files.example/video/v31-1.mp4", player.getVideoURIString());
		// The loading dialog is already showing right after setup; the controls popup appears a
		// little later, so it is waited for.
		assertTrue(a.loadingDialog.isShowing() && AppTestSupport.waitFor(() -> a.popupWindow.isShowing()));
		assertEquals("搞笑视频一", ((TextView) a.popupWindow.getContentView().findViewById(R.id.detailVideo_title)).getText().toString());

		// Passing null as the player is accepted. After this call the loading dialog must be
		// closed and playback started.
		player.getOnPreparedListener().onPrepared(null);
		assertFalse(a.loadingDialog.isShowing());
		assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

		long t = SystemClock.uptimeMillis();
		// Each ACTION_DOWN toggles the controls: the first tap hides the popup and the second
		// shows it again.
		a.videoView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertFalse(a.popupWindow.isShowing());
		a.videoView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(a.popupWindow.isShowing());
		// The controls hide by themselves a second later.
		assertTrue(AppTestSupport.waitFor(() -> !a.popupWindow.isShowing()));

		a.popupWindow.getContentView().findViewById(R.id.detailVideo_close).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void errorOrEndOfVideoClosesTheScreen() throws Exception {
		DetailVideoActivity failed = open();
		// The error is reported with what=1 and extra=0. The test does not check the listener's
		// return value, only the toast, the stopped player and the finishing screen.
		shadowOf(failed.videoView).getOnErrorListener().onError(null, 1, 0);
		assertEquals(failed.getString(R.string.toast_videoPlay_Error), ShadowToast.getTextOfLatestToast());
		assertEquals(ShadowVideoView.STOP, shadowOf(failed.videoView).getCurrentVideoState());
		assertFalse(failed.loadingDialog.isShowing());
		assertTrue(failed.isFinishing());

		DetailVideoActivity ended = open();
		shadowOf(ended.videoView).getOnPreparedListener().onPrepared(null);
		shadowOf(ended.videoView).getOnCompletionListener().onCompletion(null);
		assertEquals(ShadowVideoView.STOP, shadowOf(ended.videoView).getCurrentVideoState());
		assertTrue(ended.isFinishing());
	}
}
