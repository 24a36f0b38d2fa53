/*
 * Closes the video list screen by calling finish() on the stored activity whenever the attached
 * view is clicked.
 */
package com.calbedor.hahaqiqu;

import android.view.View;

final class ListVideoCloseListener implements View.OnClickListener
{
    final ListVideoActivity activity;

    ListVideoCloseListener(ListVideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
    
}
