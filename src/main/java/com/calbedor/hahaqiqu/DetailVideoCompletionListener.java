/*
 * When playback finishes, stops the activity's VideoView and then closes the video screen through
 * closeVideo.
 */
package com.calbedor.hahaqiqu;

import android.media.MediaPlayer;

final class DetailVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final DetailVideoActivity activity;

    DetailVideoCompletionListener(DetailVideoActivity detailVideoActivity) {
        this.activity = detailVideoActivity;
    }

    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Stops playback before the screen is closed.
        this.activity.videoView.stopPlayback();
        DetailVideoActivity.closeVideo(this.activity);
    }
}
