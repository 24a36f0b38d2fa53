package com.calbedor.hahaqiqu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.calbedor.hahaqiqu.module.VideoEntity;

/**
 * Plays one video full screen; a touch shows the title bar and the player controls for a second.
 */
public class DetailVideoActivity extends Activity {
	VideoView videoView;
	MediaController mediaController;
	/**
	 * Shown from the start until the player is prepared.
	 */
	ProgressDialog loadingDialog;
	/**
	 * The title bar with the close button, shown over the top of the video.
	 */
	PopupWindow popupWindow;

	Handler eventHandler = new DetailVideoHandler(this);

	private VideoEntity videoEntity;

	/**
	 * Closes the title bar and the loading dialog, then the screen.
	 */
	static void closeVideo(DetailVideoActivity activity) {
		// The popup is dismissed before finish so it does not outlive the window it is attached
		// to.
		if (activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		activity.finish();
	}

	/**
	 * Hides the title bar and the controls when shown; otherwise shows them and hides them again
	 * after a second.
	 */
	static void toggleControls(DetailVideoActivity activity) {
		// A delayed toggle may arrive after the screen was closed; a closed screen shows nothing.
		if (activity.isFinishing()) {
			return;
		}
		if (activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
			activity.mediaController.hide();
		} else {
			activity.popupWindow.showAtLocation(activity.videoView, Gravity.TOP, 0, 0);
			activity.mediaController.show();
			new Thread(new DetailVideoDelayRunnable(activity)).start();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detailvideo);

		// The detailVideo extra must hold a VideoEntity; its info URL is what gets played.
		videoEntity = (VideoEntity) getIntent().getSerializableExtra("detailVideo");

		View titleBar = getLayoutInflater().inflate(R.layout.detailvideo_title, null);
		((TextView) titleBar.findViewById(R.id.detailVideo_title)).setText(videoEntity.getTitle());
		((Button) titleBar.findViewById(R.id.detailVideo_close)).setOnClickListener(new DetailVideoClickListener(this));
		// Full width and as tall as the title bar's content.
		popupWindow = new PopupWindow(titleBar, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		videoView = (VideoView) findViewById(R.id.detailVideo_view);
		mediaController = new MediaController(this);
		videoView.setMediaController(mediaController);
		videoView.setOnPreparedListener(new DetailVideoPreparedListener(this));
		videoView.setOnCompletionListener(new DetailVideoCompletionListener(this));
		videoView.setOnErrorListener(new DetailVideoErrorListener(this));
		videoView.setOnTouchListener(new DetailVideoTouchListener(this));

		// Indeterminate, since no progress is known, and cancelable with Back.
		loadingDialog = ProgressDialog.show(this, null, getString(R.string.pro_Loading_Msg), true, true);
		videoView.setVideoURI(Uri.parse(videoEntity.getInfoUrl()));
		videoView.requestFocus();
	}

	/**
	 * The title bar needs the window's token, so it is first shown once the window is attached.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		popupWindow.showAtLocation(videoView, Gravity.TOP, 0, 0);
	}

	@Override
	public void onBackPressed() {
		// Back goes through closeVideo so the popup and dialog close before the screen.
		closeVideo(this);
	}
}
