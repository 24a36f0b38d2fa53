/*
 * Passes every touch on the attached view to the activity's gesture detector. The event counts as
 * consumed only when the detector returns true.
 */
package com.calbedor.hahaqiqu;

import android.view.MotionEvent;
import android.view.View;

final class HistoryNewsTouchListener implements View.OnTouchListener
{
    final HistoryNewsActivity activity;

    HistoryNewsTouchListener(HistoryNewsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        return activity.gestureDetector.onTouchEvent(event);
    }
}
