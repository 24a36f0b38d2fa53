/*
 * Clears the history when its button is clicked by calling HistoryActivity.clearHistory with the
 * activity it holds.
 */
package com.calbedor.hahaqiqu;

import android.view.View;

final class HistoryButtonClickListener implements View.OnClickListener {
    final HistoryActivity activity;

    HistoryButtonClickListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    public final void onClick(View view) {
        HistoryActivity.clearHistory(this.activity);
    }
}
