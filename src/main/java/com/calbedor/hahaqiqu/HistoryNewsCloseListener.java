/*
 * Closes the history-news screen by calling finish() on the stored activity whenever the attached
 * view is clicked.
 */
package com.calbedor.hahaqiqu;

import android.view.View;

final class HistoryNewsCloseListener implements View.OnClickListener
{
    final HistoryNewsActivity activity;

    HistoryNewsCloseListener(HistoryNewsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
