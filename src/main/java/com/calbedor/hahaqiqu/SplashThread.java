/*
 * Loads splash data on a background thread, then sends message 1 to the splash handler.
 */
package com.calbedor.hahaqiqu;

final class SplashThread extends Thread {
    final HHJQSplash splash;

    SplashThread(HHJQSplash splash) {
        this.splash = splash;
    }

    public final void run() {
        HHJQSplash.loadSplashData();
        this.splash.splashHandler.sendEmptyMessage(1);
    }
}
