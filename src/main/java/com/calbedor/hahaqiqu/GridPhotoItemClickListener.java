/*
 * Opens the tapped grid photo in DetailPhotoActivity, passing the whole photo list and the tapped
 * position as the starting index.
 */
package com.calbedor.hahaqiqu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class GridPhotoItemClickListener implements AdapterView.OnItemClickListener {
    final GridPhotoActivity activity;

    GridPhotoItemClickListener(GridPhotoActivity gridPhotoActivity) {
        this.activity = gridPhotoActivity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, DetailPhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("photoList", this.activity.photoList);
        bundle.putInt("photoIndex", position);
        // photoMode is always false when the detail screen is opened from the grid.
        bundle.putBoolean("photoMode", false);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
