/*
 * Deletes one history entry after confirmation. It removes the entry from the store by uid, drops
 * it from the in-memory list, rewrites collection_data.bin from that list and reloads the history
 * view.
 */
package com.calbedor.hahaqiqu;

import android.content.DialogInterface;

import com.calbedor.hahaqiqu.module.XHPMEntity;
import com.calbedor.tools.android.LogUtil;

import java.io.File;

import unnamed.ApiUrls;
import unnamed.ObjectFileUtility;

final class HistoryDeleteListener implements DialogInterface.OnClickListener {
    final HistoryItemLongClickListener parent;
    /**
     * Row index captured at long-press time; it must still match historyItems when the dialog is
     * confirmed.
     */
    private final int position;

    HistoryDeleteListener(HistoryItemLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The store removal runs inside this log call, so removing the log line would also skip
        // the deletion.
        LogUtil.log("tag", "delete row---" + this.parent.activity.favoriteStore.removeSearchHistory(((XHPMEntity) this.parent.activity.historyItems.get(this.position)).getUid()) + "collection list size---" + this.parent.activity.historyItems.size());
        this.parent.activity.historyItems.remove(this.position);
        LogUtil.log("tag", "collection list2 size---" + this.parent.activity.historyItems.size());
        File file = new File(ApiUrls.userDir);
        // Creates userDir if it is missing so the file write has a directory to go into.
        if (!file.exists()) {
            file.mkdirs();
        }
        ObjectFileUtility.writeObjectToFile(this.parent.activity.historyItems, ApiUrls.userDir + "collection_data.bin");
        this.parent.activity.loadHistory();
    }
}
