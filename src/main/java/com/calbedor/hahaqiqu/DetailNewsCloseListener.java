/*
 * Closes the detail-news screen by calling finish() on the stored activity whenever the attached
 * view is clicked.
 */
package com.calbedor.hahaqiqu;

import android.view.View;

final class DetailNewsCloseListener implements View.OnClickListener
{
    final DetailNewsActivity activity;

    DetailNewsCloseListener(DetailNewsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
