/*
 * Deletes the image cache directory off the UI thread. It then posts an empty message to the
 * settings activity's handler: 1 when deleteDir reports success, 0 otherwise.
 */
package com.calbedor.hahaqiqu;

import unnamed.ApiUrls;
import unnamed.FileUtility;

final class QiquSettingClearThread extends Thread {

    final QiquSettingClearListener listener;

    QiquSettingClearThread(QiquSettingClearListener listener) {
        this.listener = listener;
    }

    public final void run() {
        int msgWhat = 0;
        boolean isSuccess = FileUtility.deleteDir(ApiUrls.imageCacheDir, false);
        if (isSuccess) {
            msgWhat = 1;
        }
        // The handler is reached through the listener's activity, so the result is processed on
        // that handler's thread.
        listener.activity.handler.sendEmptyMessage(msgWhat);
    }
}
