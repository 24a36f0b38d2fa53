/*
 * Receives pages of video items on the handler's thread and grows the list. The first non-empty
 * page creates the adapter over videoList and binds it. Later pages are appended to that same
 * list, and the adapter is notified. Unlike the news and photo handlers, this one makes no
 * per-page onItemsAppended call. An empty page or a what of 0 removes the footer, -1 shows a
 * toast, and other codes open dialog 0.
 */
package com.calbedor.hahaqiqu;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.XhpmListAdapter;

final class ListVideoHandler extends Handler
{
    final ListVideoActivity activity;

    ListVideoHandler(ListVideoActivity activity)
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
                    // The received list object becomes videoList itself, so later addAll calls
                    // grow the list the adapter reads.
                    activity.videoList = objects;
                    activity.videoAdapter = new XhpmListAdapter(activity, activity.videoList);
                    activity.listView.setAdapter(activity.videoAdapter);
                    activity.onAdapterBound();
                } else {
                    activity.videoList.addAll(objects);
                    activity.videoAdapter.notifyDataSetChanged();
                }
            } else {
                // A what of 1 with a null or empty list is handled the same way as a what of 0.
                activity.onNoMoreItems();
                if (activity.listView != null) {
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
