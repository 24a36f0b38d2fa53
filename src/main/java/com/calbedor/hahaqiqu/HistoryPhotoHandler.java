/*
 * Applies the result of one image load to the history photo viewer on the handler's thread. A what
 * of 1 updates the caption and the page counter. When obj holds a Bitmap, it also sets the image
 * and flips the view. For every message, the progress dialog is then closed and the activity's
 * image state is reset, whatever the outcome.
 */
package com.calbedor.hahaqiqu;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.calbedor.hahaqiqu.thread.ImageRunnable;

final class HistoryPhotoHandler extends Handler
{
    final HistoryPhotoActivity activity;

    HistoryPhotoHandler(HistoryPhotoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        if (msg.what == 1) {
            Bundle bundle = msg.getData();
            // The caption changes only when the bundle carries photoDesc, so a result without it
            // keeps the previous text.
            if (bundle != null && bundle.containsKey("photoDesc")) {
                activity.infoView.setText(bundle.getString("photoDesc"));
            }
            // The counter reads like "3 / 10", built from displayPosition and imageCount as they
            // are when the message arrives.
            activity.pageIndexView.setText(activity.displayPosition + " / " + activity.imageCount);
            if (msg.obj != null) {
                activity.imageView.setImageBitmap((Bitmap)msg.obj);
                // The tag records the current runnable's save name. imageRunnable must be an
                // ImageRunnable or this cast throws.
                activity.imageView.setTag(((ImageRunnable)activity.imageRunnable).getSaveName());
                // The forward flag picks the flip direction: true shows the next child, false
                // shows the previous one.
                if (activity.forward) {
                    activity.imageFlipper.showNext();
                } else {
                    activity.imageFlipper.showPrevious();
                }
            } else {
                // With what 1 and a null obj, the old image stays on screen and only a short toast
                // appears.
                Toast.makeText(activity, "网络不稳定，请重试!", Toast.LENGTH_SHORT).show();
            }
        }
        if (activity.progressDialog.isShowing()) {
            activity.dismissDialog(1);
        }
        // This runs last for every message, including failures and codes other than 1.
        HistoryPhotoActivity.resetImageState(activity);
    }
}
