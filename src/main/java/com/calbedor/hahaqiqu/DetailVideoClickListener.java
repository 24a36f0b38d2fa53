/*
 * Closes the video screen on any click by passing its activity to the static closeVideo helper.
 */
package com.calbedor.hahaqiqu;

import android.view.View;

final class DetailVideoClickListener implements View.OnClickListener {
    final DetailVideoActivity activity;

    DetailVideoClickListener(DetailVideoActivity detailVideoActivity) {
        this.activity = detailVideoActivity;
    }

    public final void onClick(View view) {
        DetailVideoActivity.closeVideo(this.activity);
    }
}
