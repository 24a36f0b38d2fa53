/*
 * Closes the news list screen by calling finish() on the stored activity whenever the attached
 * view is clicked.
 */
package com.calbedor.hahaqiqu;

import android.view.View;

final class ListNewsCloseListener implements View.OnClickListener
{
    final ListNewsActivity activity;

    ListNewsCloseListener(ListNewsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
