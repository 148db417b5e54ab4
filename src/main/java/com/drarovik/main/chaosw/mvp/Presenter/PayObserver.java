/*
 * Starts the payment chosen by payType once the server returns Pay details for
 * ConfirmOrderPresenter. For "alipay" it hands pay.getInfo() to ZfbPayUtil together with a new
 * presenter MyHandler. For "wechat" it stores the order number in presenter.wxsn and loads the
 * returned URL in the view's WebView. Any other payType does nothing on success.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.activity.ConfirmOrderActivity;
import com.drarovik.main.chaosw.mvp.View.iview.IConfirmOrderView;
import com.drarovik.main.chaosw.mvp.model.Pay;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.connector.ZfbPayUtil;

import java.util.HashMap;

class PayObserver extends BaseObserver<Pay> {
    final ConfirmOrderPresenter presenter;
    final String payType;

    PayObserver(ConfirmOrderPresenter presenter, BaseView view, boolean isShowLoading, String payType) {
        super(view, isShowLoading);
        this.presenter = presenter;
        this.payType = payType;
    }

    @Override
    protected void onSuccees(Pay pay) {
        if ("alipay".equals(payType)) {
            LogUtils.d("" + pay.getInfo());
            ZfbPayUtil.Pay(presenter.mvpView.getContext(), pay.getInfo(), presenter.new MyHandler());
            LogUtils.d(payType);
        }
        if ("wechat".equals(payType)) {
            presenter.wxsn = pay.getSn();
            HashMap<String, String> header = new HashMap<>();
            header.put("Referer", pay.getReferer());
            // The Referer header is sent with this page load, and its value comes from the server
            // response.
            presenter.mvpView.getWebView().loadUrl(pay.getUrl(), header);
            ((ConfirmOrderActivity) presenter.mvpView.getActivity()).showLoading(true);
        }
    }

    @Override
    protected void onFailure(String message) {
        IConfirmOrderView view = presenter.mvpView;
        // Shows the fixed payment_failed string rather than the server's message.
        view.Toast(view.getContext().getString(R.string.payment_failed));
    }

    @Override
    protected void onFinish() {
        LogUtils.d("onFinish");


    }
}
