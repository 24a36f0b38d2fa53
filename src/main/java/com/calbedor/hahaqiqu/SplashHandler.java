/*
 * Handles the splash thread's message, whatever its code. While the splash is still running, it
 * opens SortNewsActivity with intentType "1" and finishes the splash.
 */
package com.calbedor.hahaqiqu;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class SplashHandler extends Handler {
    final HHJQSplash splash;

    SplashHandler(HHJQSplash splash) {
        this.splash = splash;
    }

    public final void handleMessage(Message message) {
        if (this.splash.running) {
            Intent intent = new Intent(this.splash, SortNewsActivity.class);
            intent.putExtra("intentType", "1");
            this.splash.startActivity(intent);
            this.splash.finish();
        }
    }
}
