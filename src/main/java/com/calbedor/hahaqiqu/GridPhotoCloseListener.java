/*
 * Closes the photo grid screen on click by finishing the GridPhotoActivity it holds.
 */
package com.calbedor.hahaqiqu;

import android.view.View;

final class GridPhotoCloseListener implements View.OnClickListener {
    final GridPhotoActivity activity;

    GridPhotoCloseListener(GridPhotoActivity gridPhotoActivity) {
        this.activity = gridPhotoActivity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
