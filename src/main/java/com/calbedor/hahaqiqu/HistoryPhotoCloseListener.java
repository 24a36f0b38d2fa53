/*
 * Closes the history-photo screen by calling finish() on the stored activity whenever the attached
 * view is clicked.
 */
package com.calbedor.hahaqiqu;

import android.view.View;

final class HistoryPhotoCloseListener implements View.OnClickListener
{
    final HistoryPhotoActivity activity;

    HistoryPhotoCloseListener(HistoryPhotoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
