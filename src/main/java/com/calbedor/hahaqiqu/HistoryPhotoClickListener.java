/*
 * Routes clicks in the history photo viewer. The previous and next buttons step through images,
 * and a tap on the flipper itself toggles the controls.
 */
package com.calbedor.hahaqiqu;

import android.view.View;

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
        // Views with any other id are ignored.
        switch (v.getId()) {
            case R.id.history_photoview_prev:
                activity.showPrevious();
                break;

            case R.id.history_photoview_next:
                activity.showNext();
                break;

            case R.id.image_flipper:
                activity.toggleControls();
                break;
        }
    }

}
