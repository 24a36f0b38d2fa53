/*
 * Ends the cache-clear flow on the handler's thread. The progress dialog is closed for every
 * message, and the confirmation toast appears only when what is 1.
 */
package com.calbedor.hahaqiqu;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class QiquSettingHandler extends Handler
{
    QiquSettingHandler(QiquSetting activity)
    {
        this.activity = activity;
    }

    public final void handleMessage(Message msg)
    {
        activity.progressDialog.dismiss();
        if(msg.what == 1)
        {
            Toast.makeText(activity, R.string.toast_deleteCache, 2).show();
            return;
        }
    }

    final QiquSetting activity;
}
