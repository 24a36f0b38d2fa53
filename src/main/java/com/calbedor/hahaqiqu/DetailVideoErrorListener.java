/*
 * On a MediaPlayer error, shows an error toast, stops the VideoView and closes the video screen.
 */
package com.calbedor.hahaqiqu;

import android.media.MediaPlayer;
import android.widget.Toast;

final class DetailVideoErrorListener implements MediaPlayer.OnErrorListener {
    final DetailVideoActivity activity;

    DetailVideoErrorListener(DetailVideoActivity detailVideoActivity) {
        this.activity = detailVideoActivity;
    }

    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Toast.makeText(activity, R.string.toast_videoPlay_Error, 2).show();
        this.activity.videoView.stopPlayback();
        DetailVideoActivity.closeVideo(this.activity);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener as well.
        return true;
    }
}
