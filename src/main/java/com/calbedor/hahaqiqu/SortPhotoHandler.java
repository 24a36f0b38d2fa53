/*
 * Fills the photo category grid from a load result on the handler's thread. The progress dialog is
 * closed first. A what of 1 sets sortItems and a new SortGridAdapter, what 0 opens dialog 0, and
 * any other code shows the load-error toast.
 */
package com.calbedor.hahaqiqu;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.SortGridAdapter;

final class SortPhotoHandler extends Handler
{
    final SortPhotoActivity activity;

    SortPhotoHandler(SortPhotoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        if (activity.progressDialog.isShowing()) {
            activity.dismissDialog(1);
        }
        if(msg.what == 1) {
            activity.sortItems = (ArrayList)msg.obj;
            activity.gridView.setAdapter(new SortGridAdapter(activity, activity.sortItems, activity.gridView));
        }
        else if(msg.what == 0) {
            activity.showDialog(0);
        }
        else {
            Toast.makeText(activity, R.string.load_error, 2).show();
        }
    }
}
