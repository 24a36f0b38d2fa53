/*
 * Handles touches on the video screen by toggling the controls on each press and then showing the
 * media controller if the popup window is visible.
 */
package com.calbedor.hahaqiqu;

import android.view.MotionEvent;
import android.view.View;

final class DetailVideoTouchListener implements View.OnTouchListener {
    final DetailVideoActivity activity;

    DetailVideoTouchListener(DetailVideoActivity detailVideoActivity) {
        this.activity = detailVideoActivity;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only a press (ACTION_DOWN) toggles the controls; returning true consumes every event.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            DetailVideoActivity.toggleControls(this.activity);
            // This check runs after the toggle, so the controller appears only when that press
            // left the popup showing.
            if (this.activity.popupWindow.isShowing()) {
                this.activity.mediaController.show();
            }
        }
        return true;
    }
}
