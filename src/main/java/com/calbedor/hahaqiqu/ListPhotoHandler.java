/*
 * Receives pages of photo items on the handler's thread and grows the list. The first non-empty
 * page creates the adapter over photoList and binds it. Later pages are appended to that same
 * list, and the adapter is notified. An empty page or a what of 0 marks the end and removes the
 * footer. A what of -1 shows a load-error toast, and other codes open dialog 0.
 */
package com.calbedor.hahaqiqu;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.XhpmListAdapter;

final class ListPhotoHandler extends Handler
{
    final ListPhotoActivity activity;

    ListPhotoHandler(ListPhotoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        if (activity.progressDialog.isShowing()) {
            activity.dismissDialog(1);
        }
        // Load state is reset for every result, errors included, before any branch runs.
        activity.resetLoadState();
        if (msg.what == 1){
            ArrayList objects = (ArrayList)msg.obj;
            if (objects != null && objects.size() > 0) {
                if(activity.firstLoad) {
                    // The received list object becomes photoList itself, so later addAll calls
                    // grow the list the adapter reads.
                    activity.photoList = objects;
                    activity.photoAdapter = new XhpmListAdapter(activity,
                                    activity.photoList);
                    activity.listView.setAdapter(activity.photoAdapter);
                    activity.onAdapterBound();
                } else {
                    activity.photoList.addAll(objects);
                    activity.photoAdapter.notifyDataSetChanged();
                }
                // Receives only the newly arrived items, for the first page and later pages alike.
                activity.onItemsAppended(objects);
            } else {
                // A what of 1 with a null or empty list is handled the same way as a what of 0.
                activity.onNoMoreItems();
                if (activity.listView != null) {
                    // Checking the footer count first means repeated end messages don't remove the
                    // footer again.
                    if (activity.listView.getFooterViewsCount() > 0) {
                        activity.listView.removeFooterView(activity.footerView);
                    }
                }
            }
        }
        else if (msg.what == 0) { // there are no more items to load
            activity.onNoMoreItems();
            if (activity.listView != null) {
                if (activity.listView.getFooterViewsCount() > 0) {
                    activity.listView.removeFooterView(activity.footerView);
                }
            }
        }
        else if (msg.what == -1) {
            Toast.makeText(activity, R.string.load_error, 2).show();
        }
        else {
            activity.showDialog(0);
        }
    }
    
}
