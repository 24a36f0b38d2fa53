/*
 * Finishes the splash screen when its dialog is clicked, whichever button was pressed.
 */
package com.calbedor.hahaqiqu;

import android.content.DialogInterface;

final class SplashDialogListener implements DialogInterface.OnClickListener {
    final HHJQSplash splash;

    SplashDialogListener(HHJQSplash splash) {
        this.splash = splash;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.splash.finish();
    }
}
