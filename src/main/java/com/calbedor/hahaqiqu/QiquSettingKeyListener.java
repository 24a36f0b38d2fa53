package com.calbedor.hahaqiqu;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back closes the progress dialog; false is returned, so the event is not consumed.
 */
final class QiquSettingKeyListener
    implements android.content.DialogInterface.OnKeyListener
{
    final QiquSetting activity;

    QiquSettingKeyListener(QiquSetting activity)
    {
        this.activity = activity;
    }

    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            activity.progressDialog.dismiss();
            break;
        }

        return false;
    }
}
