/*
 * Dispatches clicks on the photo detail screen by view id. The next and previous buttons step
 * through the activity's photos, and the grid button opens GridPhotoActivity with the image list.
 * Any other id does nothing.
 */
package com.calbedor.hahaqiqu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class DetailPhotoClickListener implements View.OnClickListener {
    final DetailPhotoActivity activity;

    DetailPhotoClickListener(DetailPhotoActivity detailPhotoActivity) {
        this.activity = detailPhotoActivity;
    }

    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.detailPhoto_next:
                activity.nextPhoto();
                return;
            case R.id.detailPhoto_prev:
                activity.previousPhoto();
                return;
            case R.id.detailPhoto_grid_photo:
                Intent intent = new Intent(activity, GridPhotoActivity.class);
                Bundle bundle = new Bundle();
                // Sent serialized under the key photoList, the same key GridPhotoItemClickListener
                // uses when it sends a list back to the detail screen.
                bundle.putSerializable("photoList", activity.imageNewsList);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                return;
            default:
                return;
        }
    }
}
