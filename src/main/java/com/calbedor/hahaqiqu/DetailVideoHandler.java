/*
 * Message 1 calls the activity's toggleControls, and every message, whatever its code, then
 * reaches the base Handler's handleMessage.
 */
package com.calbedor.hahaqiqu;

import android.os.Handler;
import android.os.Message;

final class DetailVideoHandler extends Handler {
    final DetailVideoActivity activity;

    DetailVideoHandler(DetailVideoActivity detailVideoActivity) {
        this.activity = detailVideoActivity;
    }

    public final void handleMessage(Message message) {
        if (message.what == 1) {
            DetailVideoActivity.toggleControls(this.activity);
        }
        super.handleMessage(message);
    }
}
