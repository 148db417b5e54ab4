/*
 * Item delegate for a multi-type order list that draws every order whose target type is not
 * "tiku", including a null type. The tab label given at construction selects one of three branches
 * in convert. Each branch fills the same layout with the order number, image, name, price,
 * subject, coupon and total, and sets the listeners its state allows. mParam1 is only set in the
 * constructor here, so every row bound by one instance takes the same branch; any other label
 * binds nothing.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.mvp.Presenter.MyOrderPresenter;
import com.drarovik.main.chaosw.mvp.View.activity.ConfirmOrderActivity;
import com.drarovik.main.chaosw.mvp.model.Order;
import com.drarovik.main.chaosw.util.CustomRequestOption;

public class MyOrderCourseAdapter implements ItemViewDelegate<Order> {

     /**
      * Tab label compared with 待付款, 已付款 and 已取消 to choose the binding branch.
      */
     String mParam1;
     Context mContext;
     private MyOrderPresenter myOrderPresenter;

    public MyOrderCourseAdapter(String param, Context context, MyOrderPresenter myOrderPresenter) {
        this.mParam1 = param;
        this.mContext = context;
        this.myOrderPresenter = myOrderPresenter;
    }


    @Override
    public boolean isForViewType(Order item, int position) {
        // The exact negation of MyOrderQuestionAdapter's test, so each order is claimed by exactly
        // one of the two delegates.
        return !"tiku".equals(item.getTarget_type());
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.my_order_iten;
    }

    @Override
    public void convert(ViewHolder holder, Order item, int position) {
        // Pending orders: a row tap opens ConfirmOrderActivity with the whole order as an extra.
        // The cancel button passes the order number to the presenter and does nothing when no
        // presenter was given.
        if ("待付款".equals(mParam1)) {
            holder.setText(R.id.tv_number, item.getSn());
            holder.setText(R.id.tv_order_state, "待付款");
            Glide.with(mContext).load(item.getGoods_img()).apply(CustomRequestOption.options).into((ImageView) holder.getView(R.id.iv));
            holder.setText(R.id.tv_title, item.getGoods_name());
            holder.setText(R.id.tv_price, "¥ " + item.getGoods_price()+ "元");
            holder.setText(R.id.tv_subject, "科目 :" + item.getGoods_subject());
            // A coupon of "0.00", "0" or empty hides the coupon row. Any other text, such as "0.0"
            // or null, is shown as an amount. The row is made visible again for an amount.
            if ("0.00".equals(item.getCoupon_amount()) || "0".equals(item.getCoupon_amount()) || "".equals(item.getCoupon_amount())) {
                holder.getView(R.id.ll_yhj).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.ll_yhj).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_yhj, item.getCoupon_amount() + "元");
            }
            // The total shows getPrice(), which is separate from the goods price above; each has 元
            // appended to the text as it was received.
            holder.setText(R.id.tv_hj, item.getPrice() + "元");

            holder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                intent.putExtra("order", item);
                mContext.startActivity(intent);
            });
            holder.getView(R.id.tv_qx).setOnClickListener(view -> {
                if (myOrderPresenter != null) {
                    myOrderPresenter.cancelOrder(item.getSn());
                }//取消订单
            });

        }

        // Paid orders also show the deadline line and hide the cancel and pay buttons.
        if ("已付款".equals(mParam1)) {
            holder.setText(R.id.tv_order_state, "已付款");
            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_time, "有效期至：" + item.getDeadline());
            holder.setText(R.id.tv_number, item.getSn());
            Glide.with(mContext).load(item.getGoods_img()).apply(CustomRequestOption.options).into((ImageView) holder.getView(R.id.iv));
            holder.setText(R.id.tv_title, item.getGoods_name());
            holder.setText(R.id.tv_price, "¥ " + item.getGoods_price() + "元");
            holder.setText(R.id.tv_subject, "科目 :" + item.getGoods_subject());
            if ("0.00".equals(item.getCoupon_amount()) || "0".equals(item.getCoupon_amount()) || "".equals(item.getCoupon_amount())) {
                holder.getView(R.id.ll_yhj).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.ll_yhj).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_yhj, item.getCoupon_amount() + "元");
            }
            holder.setText(R.id.tv_hj, item.getPrice() + "元");
            holder.getView(R.id.tv_qx).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.tv_fk)).setVisibility(View.GONE);

            holder.itemView.setOnClickListener(new OpenOrderDetailsClickListener(this));

            holder.itemView.setOnClickListener(new OrderDetailsClickListener(this, item));
        }

        // Cancelled orders hide both buttons and leave only a row tap, handled by a listener given
        // this delegate and the order.
        if ("已取消".equals(mParam1)) {
            holder.setText(R.id.tv_order_state, "已取消");
            holder.setText(R.id.tv_number, item.getSn());
            Glide.with(mContext).load(item.getGoods_img()).apply(CustomRequestOption.options).into((ImageView) holder.getView(R.id.iv));
            holder.setText(R.id.tv_title, item.getGoods_name());
            holder.setText(R.id.tv_price, "¥ " + item.getGoods_price() + "元");
            holder.setText(R.id.tv_subject, "科目 :" + item.getGoods_subject());
            if ("0.00".equals(item.getCoupon_amount()) || "0".equals(item.getCoupon_amount()) || "".equals(item.getCoupon_amount())) {
                holder.getView(R.id.ll_yhj).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.ll_yhj).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_yhj, item.getCoupon_amount() + "元");
            }
            holder.setText(R.id.tv_hj, item.getPrice() + "元");
            holder.getView(R.id.tv_qx).setVisibility(View.GONE);
            holder.getView(R.id.tv_fk).setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new OrderDetailsSnClickListener(this, item));
        }
    }
}
