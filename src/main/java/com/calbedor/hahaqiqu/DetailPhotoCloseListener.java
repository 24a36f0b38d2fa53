/*
 * Closes the photo detail screen on click by finishing the activity it was built with.
 */
package com.calbedor.hahaqiqu;

import android.view.View;

final class DetailPhotoCloseListener implements View.OnClickListener {
    final DetailPhotoActivity activity;

    DetailPhotoCloseListener(DetailPhotoActivity detailPhotoActivity) {
        this.activity = detailPhotoActivity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
