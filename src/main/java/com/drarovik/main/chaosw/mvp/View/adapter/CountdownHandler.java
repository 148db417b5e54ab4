/*
 * Runs a one-second polling loop for BoughtDirectoryAdapter2: each message 0 compares the current
 * time stamp with the adapter's downCount, refreshes the list once that point is reached, and
 * keeps rescheduling itself while a positive count remains.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.os.Message;

import com.drarovik.main.chaosw.util.TaskHandler;
import com.drarovik.main.chaosw.util.TimeUtils;

/**
 * 倒计时Handler
 */
class CountdownHandler extends TaskHandler<Context> {
    final BoughtDirectoryAdapter2 adapter;

    CountdownHandler(BoughtDirectoryAdapter2 adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            // Clearing queued ticks first leaves at most one pending message 0, so repeated sends
            // cannot start parallel loops.
            adapter.handler.removeMessages(0);
            if (TimeUtils.timeStamp() >= adapter.downCount) {
                adapter.notifyDataSetChanged();
                // A non-positive getDownCount is stored as 0, which ends the loop after this
                // refresh.
                adapter.downCount = adapter.getDownCount() > 0 ? adapter.getDownCount() : 0;
                if (adapter.downCount > 0) {
                    adapter.handler.sendEmptyMessageDelayed(0, 1000);
                }
            } else {
                adapter.handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    }
}
