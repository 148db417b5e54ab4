/*
 * Opens OrderDetailsActivity from the adapter's context with no extras. The other order-details
 * listeners pass sn, subjects and mParam1 instead.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Intent;
import android.view.View;

import com.drarovik.main.chaosw.mvp.View.activity.OrderDetailsActivity;

/**
 * 打开订单详情监听
 */
class OpenOrderDetailsClickListener implements View.OnClickListener {
    final MyOrderCourseAdapter adapter;

    OpenOrderDetailsClickListener(MyOrderCourseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, OrderDetailsActivity.class);
        adapter.mContext.startActivity(intent);
    }
}
