/*
 * Shows the payment options the server allows, then continues the confirm-order setup for
 * ConfirmOrderPresenter. The returned list is appended to presenter.stringList and decides which
 * of the Alipay and WeChat rows are visible. Success and failure then pick the next step by which
 * source the presenter holds: courseDetails creates an order for that course, an existing order
 * calls setUi, and productInfoBean creates a "tiku" order.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.CourseDetails;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.List;

class PaymentTypesObserver extends BaseObserver<List<String>> {
    final ConfirmOrderPresenter presenter;

    PaymentTypesObserver(ConfirmOrderPresenter presenter, BaseView view, boolean isShowLoading) {
        super(view, isShowLoading);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(List<String> list) {
        LogUtils.d("支付方式种类：" + list.size() + " 种\n" + list.toString());
        // addAll appends, so a second call on the same presenter leaves duplicate entries in
        // stringList.
        presenter.stringList.addAll(list);
        if (list.size() > 0) {
            // Size 2 shows both rows without checking the names. Size 1 shows Alipay only for the
            // exact value "alipay" and WeChat for anything else. A list of 3 or more matches
            // neither case and leaves the rows as they were.
            if (list.size() == 2) {
                presenter.mvpView.setLl_alipay(View.VISIBLE);
                presenter.mvpView.setLl_wechat(View.VISIBLE);
            } else if (list.size() == 1) {
                if ("alipay".equals(list.get(0))) {
                    presenter.mvpView.setLl_alipay(View.VISIBLE);
                    presenter.mvpView.setLl_wechat(View.GONE);
                } else {
                    presenter.mvpView.setLl_alipay(View.GONE);
                    presenter.mvpView.setLl_wechat(View.VISIBLE);
                }
            }
        } else {
            presenter.mvpView.setLl_alipay(View.GONE);
            presenter.mvpView.setLl_wechat(View.GONE);
        }
        CourseDetails courseDetails = presenter.courseDetails;
        // Each condition needs exactly one of courseDetails, order and productInfoBean to be
        // non-null; for example, with both courseDetails and order set, none of the three branches
        // runs.
        if (courseDetails != null && presenter.order == null && presenter.productInfoBean == null) {
            presenter.createOrder(courseDetails.getId(), presenter.courseDetails.getType());
        }
        if (presenter.order != null && presenter.courseDetails == null && presenter.productInfoBean == null) {
            presenter.setUi();
        }
        if (presenter.productInfoBean != null && presenter.courseDetails == null && presenter.order == null) {
            // The numeric product id is turned into a String by concatenation for createOrder.
            presenter.createOrder(presenter.productInfoBean.getId() + "", "tiku");
        }
    }

    @Override
    protected void onFailure(String message) {
        // Both payment rows are hidden, but order setup still runs through the same three source
        // checks as on success.
        presenter.mvpView.setLl_alipay(View.GONE);
        presenter.mvpView.setLl_wechat(View.GONE);
        CourseDetails courseDetails = presenter.courseDetails;
        if (courseDetails != null && presenter.order == null && presenter.productInfoBean == null) {
            presenter.createOrder(courseDetails.getId(), presenter.courseDetails.getType());
        }
        if (presenter.order != null && presenter.courseDetails == null && presenter.productInfoBean == null) {
            presenter.setUi();
        }
        if (presenter.productInfoBean != null && presenter.courseDetails == null && presenter.order == null) {
            presenter.createOrder(presenter.productInfoBean.getId() + "", "tiku");
        }
    }

    @Override
    protected void onFinish() {

    }
}
