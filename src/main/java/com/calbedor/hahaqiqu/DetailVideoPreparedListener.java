/*
 * Once the media is prepared, closes the loading dialog and starts the VideoView, so playback
 * begins only after preparation.
 */
package com.calbedor.hahaqiqu;

import android.media.MediaPlayer;

final class DetailVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final DetailVideoActivity activity;

    DetailVideoPreparedListener(DetailVideoActivity detailVideoActivity) {
        this.activity = detailVideoActivity;
    }

    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.activity.loadingDialog.dismiss();
        this.activity.videoView.start();
    }
}
