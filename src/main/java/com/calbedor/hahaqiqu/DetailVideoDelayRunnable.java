/*
 * Sleeps one second on whatever thread runs it, then sends empty message 1 to the activity's
 * eventHandler; an interrupt skips the message.
 */
package com.calbedor.hahaqiqu;

final class DetailVideoDelayRunnable implements Runnable {
    final DetailVideoActivity activity;

    DetailVideoDelayRunnable(DetailVideoActivity detailVideoActivity) {
        this.activity = detailVideoActivity;
    }

    public final void run() {
        try {
            Thread.sleep(1000);
            this.activity.eventHandler.sendEmptyMessage(1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
