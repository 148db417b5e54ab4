package com.drarovik.main.chaosw.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * Calls onRepeatedlyClick on the fifth click in a row, each within half a second of the last.
 */
public abstract class RepeatedlyClickListener implements View.OnClickListener {
    private static final int COUNT = 5;
    private static final long INTERVAL = 500;
    private int count;
    private long lastClickTime = -INTERVAL;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A gap of 500 ms or more restarts the count at 1. For example, taps 400 ms apart fire on
        // the fifth tap.
        count = now - lastClickTime < INTERVAL ? count + 1 : 1;
        lastClickTime = now;
        if (count >= COUNT) {
            // Resetting to 0 makes a sixth quick tap start a new series instead of firing again.
            count = 0;
            onRepeatedlyClick(v);
        }
    }

    protected abstract void onRepeatedlyClick(View v);
}
