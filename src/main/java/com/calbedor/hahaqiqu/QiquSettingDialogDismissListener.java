/*
 * Dialog button listener that dismisses the dialog that raised the click, whichever button was
 * pressed.
 */
package com.calbedor.hahaqiqu;

import android.content.DialogInterface;

final class QiquSettingDialogDismissListener
    implements android.content.DialogInterface.OnClickListener
{
    final QiquSetting activity;

    QiquSettingDialogDismissListener(QiquSetting activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
    
}
