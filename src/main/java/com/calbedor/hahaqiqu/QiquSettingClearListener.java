/*
 * Starts cache clearing once the dialog is confirmed. It dismisses the dialog, shows the
 * activity's progress, and then starts a QiquSettingClearThread that reports back through the
 * activity's handler.
 */
package com.calbedor.hahaqiqu;

import android.content.DialogInterface;

final class QiquSettingClearListener
    implements android.content.DialogInterface.OnClickListener
{
    final QiquSetting activity;

    QiquSettingClearListener(QiquSetting activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        activity.showProgress();
        (new QiquSettingClearThread(this)).start();
    }
}
