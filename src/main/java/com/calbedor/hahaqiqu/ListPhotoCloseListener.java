/*
 * Closes the photo list screen by calling finish() on the stored activity whenever the attached
 * view is clicked.
 */
package com.calbedor.hahaqiqu;

import android.view.View;

final class ListPhotoCloseListener implements View.OnClickListener
{
    final ListPhotoActivity activity;

    ListPhotoCloseListener(ListPhotoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
    
}
