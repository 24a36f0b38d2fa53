/*
 * Feeds every touch on its view to the photo activity's gesture detector and reports the event as
 * consumed only when that detector handles it.
 */
package com.calbedor.hahaqiqu;

import android.view.MotionEvent;
import android.view.View;

final class DetailPhotoTouchListener implements View.OnTouchListener {
    final DetailPhotoActivity activity;

    DetailPhotoTouchListener(DetailPhotoActivity detailPhotoActivity) {
        this.activity = detailPhotoActivity;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.activity.gestureDetector.onTouchEvent(motionEvent);
    }
}
