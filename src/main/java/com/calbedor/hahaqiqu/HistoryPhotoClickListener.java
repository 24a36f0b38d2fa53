package com.calbedor.hahaqiqu;

import android.view.View;

/**
 * Sends clicks on the previous, next and flipper views to the matching activity action. Other ids
 * are ignored.
 */
final class HistoryPhotoClickListener implements View.OnClickListener
{
    final HistoryPhotoActivity activity;

    HistoryPhotoClickListener(HistoryPhotoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.history_photo_previous_button:
                activity.showPrevious();
                break;

            case R.id.history_photo_next_button:
                activity.showNext();
                break;

            case R.id.history_photo_flipper:
                activity.toggleControls();
                break;
        }
    }

}
