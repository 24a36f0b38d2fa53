/*
 * Fills the news category grid from a load result on the handler's thread. The progress dialog is
 * closed first. A what of 1 sets sortItems and a new SortGridAdapter. Unlike the list handlers,
 * what 0 opens dialog 0 and any other code shows the load-error toast.
 */
package com.calbedor.hahaqiqu;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.SortGridAdapter;

final class SortNewsHandler extends Handler
{
    final SortNewsActivity activity;

    SortNewsHandler(SortNewsActivity activity)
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
            // sortItems is replaced as a whole, so item clicks index the same list the adapter was
            // built from.
            activity.sortItems = (ArrayList)msg.obj;
            activity.gridView.setAdapter(new SortGridAdapter(activity,
                    activity.sortItems, activity.gridView));
        }
        else if(msg.what == 0) {
            activity.showDialog(0);
        }
        else {
            Toast.makeText(activity, R.string.load_error, 2).show();
        }
    }
}
