/*
 * Asks for confirmation, in a dialog naming the entry's title, before deleting a long-pressed
 * history entry. Confirming hands the row position to HistoryDeleteListener, and cancelling does
 * nothing.
 */
package com.calbedor.hahaqiqu;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.calbedor.hahaqiqu.module.XHPMEntity;

final class HistoryItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final HistoryActivity activity;

    HistoryItemLongClickListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    /**
     * Asks before deleting the long-pressed entry; returning true keeps a normal click from
     * following.
     */
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // The position is bound when the dialog is built, and the null negative listener only
        // closes the dialog.
        new AlertDialog.Builder(this.activity).setTitle("提示").setMessage("是否删除当前新闻\"" + ((XHPMEntity) this.activity.historyItems.get(position)).getTitle() + "\"?").setPositiveButton(R.string.btn_OK, new HistoryDeleteListener(this, position)).setNegativeButton(R.string.btn_NO, null).create().show();
        return true;
    }
}
