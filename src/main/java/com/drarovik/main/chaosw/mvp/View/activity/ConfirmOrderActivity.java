/*
 * Shows an order for confirmation and pays it. initView wires the views, an X5 WebView for WeChat
 * H5 pages and throttled click streams, then hands control to the presenter through initData. The
 * presenter pushes text, prices and visibility back through the setters and fills its Coupons
 * list, which the pop-up sheet shows. Coupon choice, payment channel and payType live in the
 * presenter and here. onRestart asks the server for the order state once the user returns from
 * another app.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.ConfirmOrderPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.PopwindowCouponsAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.IConfirmOrderView;
import com.drarovik.main.chaosw.util.CustomPopWindow;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.concurrent.TimeUnit;

/**
 * 确认订单: confirms a course, question-bank product or unpaid order, picks a coupon and a payment
 * channel, and pays by Alipay or by WeChat H5 in the X5 WebView.
 */
public class ConfirmOrderActivity extends MvpActivity<ConfirmOrderPresenter> implements IConfirmOrderView {
    MyActionBar mb;
    TextView tvTitlePop, tvSubjects, tvPricePop, tvSubjects2, tvPricePop2, tvQuan, tvOrderid, tvTime, tvYhqPrice, tvPrice;
    ImageView ivMagPop, ivDelete;
    LinearLayout llKecheng, llTiku, llYouHuiQuan, ll, llAlipay, llWechat, llYhq, llHj, llBottom;
    CheckBox cbAlipay, cbWechat;
    Button btnConfirmPay;
    WebView webView;
    View popView, view1, view2;
    Button bt;
    CustomPopWindow customPopWindow;
    PopwindowCouponsAdapter couponsAdapter;
    /**
     * Written only through setType by the presenter; starts empty.
     */
    public String payType = "";

    @Override
    protected int setLayout() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mb = findViewById(R.id.mb);
        tvTitlePop = findViewById(R.id.tv_title_pop);
        tvSubjects = findViewById(R.id.tv_subjects);
        tvPricePop = findViewById(R.id.tv_price_pop);
        tvSubjects2 = findViewById(R.id.tv_subjects2);
        tvPricePop2 = findViewById(R.id.tv_price_pop2);
        tvQuan = findViewById(R.id.tv_quan);
        tvOrderid = findViewById(R.id.tv_orderid);
        tvTime = findViewById(R.id.tv_time);
        tvYhqPrice = findViewById(R.id.tv_yhq_price);
        tvPrice = findViewById(R.id.tv_price);
        ivMagPop = findViewById(R.id.iv_mag_pop);
        ivDelete = findViewById(R.id.iv_delete);
        llKecheng = findViewById(R.id.ll_kecheng);
        llTiku = findViewById(R.id.ll_tiku);
        llYouHuiQuan = findViewById(R.id.ll_you_hui_quan);
        ll = findViewById(R.id.ll);
        llAlipay = findViewById(R.id.ll_alipay);
        llWechat = findViewById(R.id.ll_wechat);
        llYhq = findViewById(R.id.ll_yhq);
        llHj = findViewById(R.id.ll_hj);
        llBottom = findViewById(R.id.ll_bottom);
        cbAlipay = findViewById(R.id.cb_alipay);
        cbWechat = findViewById(R.id.cb_wechat);
        btnConfirmPay = findViewById(R.id.btn_confirm_pay);
        webView = findViewById(R.id.web_view);
        mb.setTitle("确认订单");
        mb.setOnClickListener(this);
        // The payment pages need JavaScript to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new ConfirmOrderChromeClient(this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https pages itself; every other
                // scheme is handed to the system, and true stops the WebView from trying to load
                // it.
                if (url.startsWith("http")) return false;
                // weixin:// and other app schemes go to the app that handles them.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    // Fires when no app can handle the scheme, so the user sees a payment failure
                    // instead of a crash.
                    Toast(getString(R.string.payment_failed));
                }
                return true;
            }
        });
        initPopView();
        // throttleFirst lets only the first tap in each one-second window through, so fast double
        // taps on a row, its checkbox, the coupon row or the pay button act once.
        RxView.clicks(llAlipay).throttleFirst(1, TimeUnit.SECONDS).subscribe(new AlipayCheckConsumer(this));
        RxView.clicks(cbAlipay).throttleFirst(1, TimeUnit.SECONDS).subscribe(new AlipayCheckConsumerAlt(this));
        RxView.clicks(llWechat).throttleFirst(1, TimeUnit.SECONDS).subscribe(new WechatCheckConsumer(this));
        RxView.clicks(cbWechat).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ConfirmOrderWechatConsumer(this));
        RxView.clicks(llYouHuiQuan).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ConfirmOrderConsumer(this));
        RxView.clicks(btnConfirmPay).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ConfirmPayListener(this));
        // Removing the coupon clears its id, text and row, then puts back the order's own price,
        // but only once makeSureOrder has loaded.
        ivDelete.setOnClickListener(v -> {
            mvpPresenter.couponId = "";
            textVieQuan("");
            setLl_Yhq(View.GONE);
            if (mvpPresenter.makeSureOrder != null) setTv_Price(mvpPresenter.makeSureOrder.getPrice());
        });
        // Runs last, since the presenter may call any view setter and the pop-up's adapter must
        // already exist.
        mvpPresenter.initData();
    }

    /**
     * Builds the coupon sheet's view once. Its list shows the presenter's Coupons, and the two
     * tabs switch the presenter between usable (0) and unusable (1) coupons.
     */
    private void initPopView() {
        popView = View.inflate(this, R.layout.layout_popw_coupons, null);
        view1 = popView.findViewById(R.id.view1);
        view2 = popView.findViewById(R.id.view2);
        bt = popView.findViewById(R.id.bt);
        RecyclerView rvCoupons = popView.findViewById(R.id.rv_coupons);
        rvCoupons.setLayoutManager(new LinearLayoutManager(this));
        couponsAdapter = new PopwindowCouponsAdapter(this, R.layout.coupons_iten1, mvpPresenter.Coupons);
        rvCoupons.setAdapter(couponsAdapter);
        popView.findViewById(R.id.ll_usable).setOnClickListener(v -> mvpPresenter.setView(0));
        popView.findViewById(R.id.ll_unusable).setOnClickListener(v -> mvpPresenter.setView(1));
        // Applies the choice from the adapter before closing, so the sheet shuts only after the
        // presenter has the coupon.
        bt.setOnClickListener(v -> {
            mvpPresenter.selectedCoupons(couponsAdapter);
            customPopWindow.dissmiss();
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the WeChat H5 payment: ask the server whether the order is paid.
        mvpPresenter.paymentState();
    }

    @Override
    protected ConfirmOrderPresenter createPresenter() {
        return new ConfirmOrderPresenter(this);
    }

    @Override
    public void cbAlipay(boolean i) {
        cbAlipay.setChecked(i);
    }

    @Override
    public void cbWechat(boolean i) {
        cbWechat.setChecked(i);
    }

    @Override
    public void setLl_wechat(int i) {
        llWechat.setVisibility(i);
    }

    @Override
    public void setLl_alipay(int i) {
        llAlipay.setVisibility(i);
    }

    @Override
    public void setTvOrderid(String s) {
        // Adds the 订单编号 label in front of the number.
        tvOrderid.setText("订单编号：" + s);
    }

    @Override
    public void setLlYouHuiQuan(boolean i) {
        // This overload sets whether the coupon row is clickable; the int overload below sets its
        // visibility.
        llYouHuiQuan.setEnabled(i);
    }

    @Override
    public void setTvTime(String s) {
        // Adds the 创建时间 label in front of the time.
        tvTime.setText("创建时间：" + s);
    }

    @Override
    public void setTvPricePop(String s) {
        tvPricePop.setText(s);
    }

    @Override
    public String getBtnConfirmPay() {
        return btnConfirmPay.getText().toString();
    }

    @Override
    public void setBtn_Confirm_Pay(String s) {
        btnConfirmPay.setText(s);
    }

    @Override
    public void view1(int i) {
        view1.setVisibility(i);
    }

    @Override
    public void view2(int i) {
        view2.setVisibility(i);
    }

    @Override
    public void setll_Hj(int i) {
        llHj.setVisibility(i);
    }

    @Override
    public void setTv_Yhq_Price(String s) {
        tvYhqPrice.setText(s);
    }

    @Override
    public void setTv_Price(String s) {
        tvPrice.setText(s);
    }

    @Override
    public void setIv_Delete(int i) {
        ivDelete.setVisibility(i);
    }

    @Override
    public void setLl(int i) {
        ll.setVisibility(i);
    }

    @Override
    public void setLl_Yhq(int i) {
        llYhq.setVisibility(i);
    }

    @Override
    public void setLlYouHuiQuan(int i) {
        llYouHuiQuan.setVisibility(i);
    }

    @Override
    public void setBt(int i) {
        bt.setVisibility(i);
    }

    /**
     * Tags the adapter with the tab type and redraws it. The pop-up is built the first time only,
     * at full width and content height with the background dimmed to half, and shown at the bottom
     * unless it is already open, so switching tabs does not show it again.
     */
    @Override
    public void refreshAdapter(String type) {
        couponsAdapter.setmParam1(type);
        couponsAdapter.notifyDataSetChanged();
        if (customPopWindow == null) {
            customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(popView)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.5f)
                    .create();
        }
        if (!customPopWindow.getPopupWindow().isShowing()) {
            customPopWindow.showAtLocation(btnConfirmPay, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void botton(int i) {
        llBottom.setVisibility(i);
    }

    @Override
    public void setTvSubjects2(int i) {
        tvSubjects2.setVisibility(i);
    }

    @Override
    public void setTvTitlePop(String s) {
        tvTitlePop.setText(s);
    }

    @Override
    public void setKecheng(int i) {
        llKecheng.setVisibility(i);
    }

    @Override
    public void setTiku(int i) {
        llTiku.setVisibility(i);
    }

    @Override
    public void setTvSubjects(int i) {
        tvSubjects.setVisibility(i);
    }

    /**
     * Overload of the int version above: this one sets the text, that one the visibility.
     */
    @Override
    public void setTvSubjects(String s) {
        tvSubjects.setText(s);
    }

    @Override
    public void setTvSubjects2(String s) {
        tvSubjects2.setText(s);
    }

    @Override
    public ImageView getIvMagPop() {
        return ivMagPop;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void setType(String type) {
        payType = type;
    }

    @Override
    public void setTvPricePop2(String s) {
        tvPricePop2.setText(s);
    }

    @Override
    public void textVieQuan(String i) {
        tvQuan.setText(i);
    }

    @Override
    public LinearLayout getLl_alipay() {
        return llAlipay;
    }

    @Override
    public LinearLayout getLl_wechat() {
        return llWechat;
    }

    @Override
    public void Fail(Object throwable) {
        // String.valueOf shows a null error as "null" rather than throwing.
        Toast(String.valueOf(throwable));
    }
}
