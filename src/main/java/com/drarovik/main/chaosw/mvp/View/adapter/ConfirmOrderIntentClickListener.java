/*
 * Opens ConfirmOrderActivity for the order bound to this listener, passing the whole Order as the
 * "order" extra and starting it from the adapter's context.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Intent;
import android.view.View;

import com.drarovik.main.chaosw.mvp.View.activity.ConfirmOrderActivity;
import com.drarovik.main.chaosw.mvp.model.Order;

/**
 * 确认意图.
 */
class ConfirmOrderIntentClickListener implements View.OnClickListener {
    final MyOrderQuestionAdapter adapter;
    final Order order;

    ConfirmOrderIntentClickListener(MyOrderQuestionAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, ConfirmOrderActivity.class);
        // The Order is Serializable or Parcelable for this putExtra call to compile, so the
        // confirm screen reads it back from the "order" key.
        intent.putExtra("order", order);
        adapter.mContext.startActivity(intent);
    }
}
