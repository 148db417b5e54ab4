/*
 * Item delegate for orders whose target type is "tiku", drawn with layout my_order_iten1; it is
 * the counterpart of MyOrderCourseAdapter. As there, the tab label picks one of three branches in
 * convert, but these rows have no image or coupon row, and the total shows the goods price. Clicks
 * go to separate listener objects, each built from this delegate and the order.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.mvp.Presenter.MyOrderPresenter;
import com.drarovik.main.chaosw.mvp.model.Order;

public class MyOrderQuestionAdapter implements ItemViewDelegate<Order>{
    String mParam1;
    Context mContext;
    /**
     * Not called by convert itself; it reaches the listener objects only through the delegate
     * passed to them.
     */
    MyOrderPresenter myOrderPresenter;
    public MyOrderQuestionAdapter(String param, Context context, MyOrderPresenter myOrderPresenter) {
        this.mParam1 = param;
        this.mContext=context;
        this.myOrderPresenter=myOrderPresenter;
    }
    @Override
    public boolean isForViewType(Order item, int position) {
        return "tiku".equals(item.getTarget_type());
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.my_order_iten1;
    }

    @Override
    public void convert(ViewHolder holder, Order item, int position) {
        // Pending rows wire up the row, cancel and pay buttons; unlike the other states, the price
        // line here has no 元 suffix.
        if ("待付款".equals(mParam1)) {
            holder.setText(R.id.tv_order_state, "待付款");
            holder.setText(R.id.tv_number, item.getSn());
            holder.setText(R.id.tv_title, item.getGoods_name());
            holder.setText(R.id.tv_price, "¥ " + item.getGoods_price());
            holder.setText(R.id.tv_subject, "科目 :" + item.getGoods_subject());
            holder.setText(R.id.tv_hj, item.getGoods_price() + "元");

            holder.itemView.setOnClickListener(new ConfirmOrderClickListener(this,item));
            holder.getView(R.id.tv_qx).setOnClickListener(new CancelOrderClickListener(this, item));
            holder.getView(R.id.tv_fk).setOnClickListener(new ConfirmOrderIntentClickListener(this, item));
        }
        if ("已付款".equals(mParam1)) {
            holder.setText(R.id.tv_order_state, "已付款");
            holder.setText(R.id.tv_number, item.getSn());
            holder.setText(R.id.tv_title, item.getGoods_name());
            holder.setText(R.id.tv_price, "¥ " + item.getGoods_price() + "元");
            holder.setText(R.id.tv_subject, "科目 :" + item.getGoods_subject());
            holder.setText(R.id.tv_hj, item.getGoods_price() + "元");
            // Paid rows, like cancelled ones, hide both action buttons and leave only a row tap.
            holder.getView(R.id.tv_qx).setVisibility(View.GONE);
            holder.getView(R.id.tv_fk).setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new QuestionOrderDetailsClickListener(this, item));
        }
        if ("已取消".equals(mParam1)) {
            holder.setText(R.id.tv_order_state, "已取消");
            holder.setText(R.id.tv_number, item.getSn());
            holder.setText(R.id.tv_title, item.getGoods_name());
            holder.setText(R.id.tv_price, "¥ " + item.getGoods_price() + "元");
            holder.setText(R.id.tv_subject, "科目 :" + item.getGoods_subject());
            holder.setText(R.id.tv_hj, item.getGoods_price() + "元");
            holder.getView(R.id.tv_qx).setVisibility(View.GONE);
            holder.getView(R.id.tv_fk).setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new QuestionOrderDetailsAltClickListener(this,item));
        }
    }
}
