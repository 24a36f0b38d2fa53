/*
 * Runs when the clear dialog is confirmed. It dismisses the dialog, clears stored history and the
 * in-memory list, deletes the user directory and shows a toast with the outcome.
 */
package com.calbedor.hahaqiqu;

import android.content.DialogInterface;
import android.widget.Toast;

import unnamed.ApiUrls;
import unnamed.FileUtility;

final class HistoryClearListener implements DialogInterface.OnClickListener {
    final HistoryActivity activity;

    HistoryClearListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String message = "清空失败！";
        long clear = this.activity.favoriteStore.clearSearchHistory();
        this.activity.historyItems.clear();
        // A result of -1 from clearSearchHistory counts as failure, and && stops deleteDir from
        // running in that case. The message and adapter refresh change only when both steps
        // succeed.
        if (clear != -1 && FileUtility.deleteDir(ApiUrls.userDir, false)) {
            message = "成功清空收藏夹";
            this.activity.historyAdapter.notifyDataSetChanged();
        }
        Toast.makeText(this.activity, message, 2).show();
    }
}
