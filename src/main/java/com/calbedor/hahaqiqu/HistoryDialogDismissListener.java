/*
 * Dialog button listener that dismisses the dialog that raised the click, whichever button was
 * pressed.
 */
package com.calbedor.hahaqiqu;

import android.content.DialogInterface;

final class HistoryDialogDismissListener implements android.content.DialogInterface.OnClickListener
{
    final HistoryActivity activity;

    HistoryDialogDismissListener(HistoryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
    
}
