/*
 * Runs on a worker thread, decrementing the shared DialogUtils.verifyCount once a second and
 * setting the sound and message flags on each tick. When the count reaches zero, it posts a
 * ResetRunnable to the main looper.
 */
package com.drarovik.main.chaosw.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 倒数子线程
 */
final class CountdownRunnable implements Runnable {

    CountdownRunnable() {

    }

    @Override
    public void run() {
        while (DialogUtils.verifyCount > 0) {
            DialogUtils.verifyCount--;
            DialogUtils.setPlaySound(true);
            DialogUtils.setMessageState(true);
            try {
                // 休眠一秒
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // 重置
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ResetRunnable(this));
    }
}
