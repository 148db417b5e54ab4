/*
 * Click listener for an order row that asks the adapter's order presenter to cancel that order by
 * its sn; if the adapter has no presenter, the click does nothing.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.view.View;

import com.drarovik.main.chaosw.mvp.model.Order;

/**
 * 取消Order点击监听
 */
class CancelOrderClickListener implements View.OnClickListener {
    final MyOrderQuestionAdapter adapter;
    final Order order;

    CancelOrderClickListener(MyOrderQuestionAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        if (adapter.myOrderPresenter != null) {
            adapter.myOrderPresenter.cancelOrder(order.getSn());
        }
    }
}
