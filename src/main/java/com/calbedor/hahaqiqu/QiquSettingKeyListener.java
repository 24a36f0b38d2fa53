package com.calbedor.hahaqiqu;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key code 4 is KEYCODE_BACK. It closes the progress dialog and returns false, so the event is not
 * consumed.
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
        case 4:
            activity.progressDialog.dismiss();
            break;
        }

        return false;
    }
}
