/*
 * Ends checkout once the server accepts a payment result for ConfirmOrderPresenter. Success opens
 * MyOrderActivity with "index" set to 1, finishes the confirm-order activity and closes any
 * CourseDetailsActivity through ActivityManager. Failure only shows the payment_failed string and
 * leaves the user on the current screen.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.content.Intent;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.activity.CourseDetailsActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyOrderActivity;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.ActivityManager;
import com.drarovik.main.chaosw.util.AppToast;

class PaymentResultObserver extends BaseObserver<Object> {
    final ConfirmOrderPresenter presenter;

    PaymentResultObserver(ConfirmOrderPresenter presenter, BaseView view, boolean isShowLoading) {
        super(view, isShowLoading);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(Object o) {
        // The response body is ignored; reaching this callback is the only signal used.
        Intent intent = new Intent(presenter.mvpView.getActivity(), MyOrderActivity.class);
        intent.putExtra("index", 1);
        presenter.mvpView.getActivity().startActivity(intent);
        presenter.mvpView.getActivity().finish();
        ActivityManager.getInstance().finishActivity(CourseDetailsActivity.class);

    }

    @Override
    protected void onFailure(String message) {
        AppToast.showToast(presenter.mvpView.getContext().getString(R.string.payment_failed));
    }

    @Override
    protected void onFinish() {

    }
}
