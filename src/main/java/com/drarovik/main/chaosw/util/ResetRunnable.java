/*
 * Posted to the main thread when a countdown ends; it zeroes DialogUtils.verifyCount and switches
 * the message and sound flags off.
 */
package com.drarovik.main.chaosw.util;

/**
 * 重置线程
 */
class ResetRunnable implements Runnable {
    // 倒数线程
    final CountdownRunnable countdown;

    ResetRunnable(CountdownRunnable countdown) {
        this.countdown = countdown;
    }

    /**
     * 重置
     */
    @Override
    public void run() {
        DialogUtils.verifyCount = 0;
        DialogUtils.setMessageState(false);
        DialogUtils.setPlaySound(false);
    }
}
