/*
 * Opens ConfirmOrderActivity for the order bound to this listener, passing the Order object itself
 * as the "order" extra and starting the activity from the adapter's context.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Intent;
import android.view.View;

import com.drarovik.main.chaosw.mvp.View.activity.ConfirmOrderActivity;
import com.drarovik.main.chaosw.mvp.model.Order;

/**
 * 确认订单点击监听
 */
class ConfirmOrderClickListener implements View.OnClickListener {
    final MyOrderQuestionAdapter adapter;
    final Order order;

    ConfirmOrderClickListener(MyOrderQuestionAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, ConfirmOrderActivity.class);
        // putExtra accepts the Order only because it is Serializable or Parcelable, so the
        // activity receives it as an extra under the "order" key.
        intent.putExtra("order", order);
        adapter.mContext.startActivity(intent);
    }
}
