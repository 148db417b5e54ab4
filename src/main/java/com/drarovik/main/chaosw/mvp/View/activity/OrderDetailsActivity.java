/*
 * initView binds every view and then calls OrderDetailsPresenter.request. The presenter fills the
 * screen through the IOrderDetailsView callbacks. Text callbacks wrap the presenter's string in a
 * fixed label, currency sign or unit. The int callbacks pass a View visibility constant straight
 * to a row or text view. The screen keeps no order data and decides nothing about what is shown.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.OrderDetailsPresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IOrderDetailsView;
import com.drarovik.main.chaosw.util.CustomRequestOption;
import com.drarovik.main.chaosw.widget.MyActionBar;

/**
 * 订单详情 of a paid or cancelled order (extras sn, subjects, mParam1).
 */
public class OrderDetailsActivity extends MvpActivity<OrderDetailsPresenter> implements IOrderDetailsView {
    MyActionBar mb;
    ImageView ivMagPop;
    /**
     * Each text view is filled by the callback named after its id.
     */
    TextView tvOrderid, tvTime, paymentTime, tvSubjects, tvSubjects2, tvTitlePop, tvPricePop, tvPricePop2, tvQuan, tvQx, tvYhj, tvHj, tvFq;

    @Override
    protected int setLayout() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mb = findViewById(R.id.mb);
        ivMagPop = findViewById(R.id.iv_mag_pop);
        tvOrderid = findViewById(R.id.tv_orderid);
        tvTime = findViewById(R.id.tv_time);
        paymentTime = findViewById(R.id.payment_time);
        tvSubjects = findViewById(R.id.tv_subjects);
        tvSubjects2 = findViewById(R.id.tv_subjects2);
        tvTitlePop = findViewById(R.id.tv_title_pop);
        tvPricePop = findViewById(R.id.tv_price_pop);
        tvPricePop2 = findViewById(R.id.tv_price_pop2);
        tvQuan = findViewById(R.id.tv_quan);
        tvQx = findViewById(R.id.tv_qx);
        tvYhj = findViewById(R.id.tv_yhj);
        tvHj = findViewById(R.id.tv_hj);
        tvFq = findViewById(R.id.tv_fq);
        mb.setTitle("订单详情");
        mb.setOnClickListener(this);
        // The request is sent only after all views are bound, because the callbacks write straight
        // into them.
        mvpPresenter.request();
    }

    @Override
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter(this);
    }

    @Override
    public void tv_orderid(String s) {
        tvOrderid.setText("订单编号：" + s);
    }

    @Override
    public void tv_time(String s) {
        tvTime.setText("下单时间：" + s);
    }

    @Override
    public void payment_time(String s) {
        paymentTime.setText("支付时间：" + s);
    }

    @Override
    public void tv_subjects(String s) {
        tvSubjects.setText("有效期至：" + s);
    }

    @Override
    public void tv_subjects2(String s) {
        tvSubjects2.setText(s);
    }

    @Override
    public void tv_title_pop(String s) {
        tvTitlePop.setText(s);
    }

    @Override
    public void tv_price_pop(String s) {
        // The string is used as given, with no number formatting; "99.00" shows as "¥99.00".
        tvPricePop.setText("¥" + s);
    }

    @Override
    public void tv_price_pop2(String s) {
        tvPricePop2.setText("¥" + s);
    }

    @Override
    public void setLlKeCheng(int hide) {
        // The int goes straight to setVisibility, so callers pass View.VISIBLE, INVISIBLE or GONE.
        // The row is looked up again on each call rather than cached.
        findViewById(R.id.ll_kecheng).setVisibility(hide);
    }

    @Override
    public void setLlTiku(int hide) {
        findViewById(R.id.ll_tiku).setVisibility(hide);
    }

    @Override
    public void setLl_Payment(int llPayment) {
        findViewById(R.id.ll_payment).setVisibility(llPayment);
    }

    @Override
    public void setLlyhq(int v1) {
        findViewById(R.id.ll_yhq).setVisibility(v1);
    }

    @Override
    public void setLlhj(int v2) {
        findViewById(R.id.ll_hj).setVisibility(v2);
    }

    @Override
    public void setTv_subjects(int v1) {
        tvSubjects.setVisibility(v1);
    }

    @Override
    public void iv_mag_pop(String s) {
        // CustomRequestOption.options supplies the Glide request settings for the image.
        Glide.with(this).load(s).apply(CustomRequestOption.options).into(ivMagPop);
    }

    @Override
    public void tv_quan(String s) {
        // For example, "20" reads "减20".
        tvQuan.setText("减" + s);
    }

    @Override
    public void tv_qx(String s) {
        tvQx.setText(s);
    }

    @Override
    public void tv_yhj(String s) {
        // The minus sign is added here, so the presenter passes the amount without one: "20" shows
        // as "-20元".
        tvYhj.setText("-" + s + "元");
    }

    @Override
    public void tv_hj(String s) {
        // For example, "180" shows as "180元".
        tvHj.setText(s + "元");
    }

    @Override
    public void setLlYouHuiQuan(int visibility) {
        findViewById(R.id.ll_you_hui_quan).setVisibility(visibility);
    }

    @Override
    public void setTv_fq(String s) {
        tvFq.setText(s);
    }

    /**
     * Overload of tv_qx(String): this version sets visibility instead of text.
     */
    @Override
    public void tv_qx(int v1) {
        tvQx.setVisibility(v1);
    }
}
