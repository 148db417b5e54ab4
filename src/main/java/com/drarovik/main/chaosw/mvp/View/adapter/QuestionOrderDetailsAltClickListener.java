/*
 * Opens OrderDetailsActivity for an order in the question-order list. It passes the order's sn,
 * its goods subject under "subjects", and MyOrderQuestionAdapter's mParam1, started from that
 * adapter's context.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Intent;
import android.view.View;

import com.drarovik.main.chaosw.mvp.View.activity.OrderDetailsActivity;
import com.drarovik.main.chaosw.mvp.model.Order;

/**
 * 订单详情点击监听
 */
class QuestionOrderDetailsAltClickListener implements View.OnClickListener {
    final MyOrderQuestionAdapter adapter;
    final Order order;

    QuestionOrderDetailsAltClickListener(MyOrderQuestionAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, OrderDetailsActivity.class);
        intent.putExtra("sn", order.getSn());
        intent.putExtra("subjects", order.getGoods_subject());
        intent.putExtra("mParam1", adapter.mParam1);
        adapter.mContext.startActivity(intent);
    }
}
