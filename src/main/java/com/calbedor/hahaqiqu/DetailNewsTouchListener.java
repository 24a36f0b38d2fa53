/*
 * Routes every touch on its view into the news activity's gesture detector, whose result decides
 * whether the event is consumed.
 */
package com.calbedor.hahaqiqu;

import android.view.MotionEvent;
import android.view.View;

final class DetailNewsTouchListener implements View.OnTouchListener {
    final DetailNewsActivity activity;

    DetailNewsTouchListener(DetailNewsActivity detailNewsActivity) {
        this.activity = detailNewsActivity;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.activity.gestureDetector.onTouchEvent(motionEvent);
    }
}
