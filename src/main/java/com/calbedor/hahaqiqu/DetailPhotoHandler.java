/*
 * Applies the result of a photo load to the photo detail screen on the handler's thread. Every
 * message first dismisses dialog 1 if it is showing and refreshes the page info. Message 1 then
 * shows the bitmap, description and page counter and flips the view, -1 shows a toast, and any
 * other code opens dialog 0.
 */
package com.calbedor.hahaqiqu;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.calbedor.hahaqiqu.thread.ImageRunnable;
import com.calbedor.tools.android.LogUtil;

final class DetailPhotoHandler extends Handler {
    final DetailPhotoActivity activity;

    DetailPhotoHandler(DetailPhotoActivity detailPhotoActivity) {
        this.activity = detailPhotoActivity;
    }

    public final void handleMessage(Message message) {
        if (activity.progressDialog.isShowing()) {
            activity.dismissDialog(1);
        }
        DetailPhotoActivity.updatePageInfo(activity);
        if (message.what == 1) {
            activity.descriptionText.setText(message.getData().getString("photoDesc"));
            activity.pageCounterText.setText(activity.currentViewIndex + " / " + activity.totalImageCount);
            activity.imageView.setImageBitmap((Bitmap) message.obj);
            // The tag records the current ImageRunnable's save name; the cast throws
            // ClassCastException if imageRunnable holds any other type.
            activity.imageView.setTag(((ImageRunnable) activity.imageRunnable).getSaveName());
            // forward picks the flip direction: true advances the flipper and false steps it back.
            if (activity.forward) {
                activity.imageFlipper.showNext();
            } else {
                activity.imageFlipper.showPrevious();
            }
            LogUtil.log("DetailPhotoActivity", "handler maxPage=" + activity.totalImageCount + "currentImageNum=" + activity.currentImageIndex + " currentImageViewNum=" + activity.currentViewIndex);
        } else if (message.what == -1) {
            Toast.makeText(activity, R.string.toast_noCon, 2).show();
        } else {
            activity.showDialog(0);
        }
    }
}
