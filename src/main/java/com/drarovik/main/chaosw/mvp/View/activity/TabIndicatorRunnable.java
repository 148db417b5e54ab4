/*
 * Runnable that sets MyOrderActivity's tab indicator through SetTabLayout, passing 20 for both of
 * its values.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import com.drarovik.main.chaosw.util.SetTabLayout;

class TabIndicatorRunnable implements Runnable {
    final MyOrderActivity activity;

    TabIndicatorRunnable(MyOrderActivity myOrderActivity) {
        this.activity = myOrderActivity;
    }

    @Override
    public void run() {
        SetTabLayout.setIndicator(this.activity.tablayout, 20, 20);
    }
}
