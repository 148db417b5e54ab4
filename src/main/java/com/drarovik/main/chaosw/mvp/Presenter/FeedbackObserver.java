/*
 * Handles the response to a feedback submission. On success it shows a confirmation toast and
 * closes the screen. On failure it shows an error toast and leaves the screen open for another
 * try.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.app.Activity;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.HttpData;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.AppToast;

class FeedbackObserver extends BaseObserver<HttpData> {
    final SuggestPresenter presenter;

    FeedbackObserver(SuggestPresenter presenter, BaseView baseView, boolean showdialog, boolean cancelable,boolean dialog1) {
        super(baseView, showdialog,cancelable,dialog1);
        this.presenter = presenter;
    }

    /**
     * The presenter's view is cast to Activity so that it can be finished, so the view given to
     * SuggestPresenter must be an Activity.
     */
    @Override
    protected void onSuccees(HttpData resultBean) {

            AppToast.showToast("您的意见提交成功");
        ((Activity) presenter.mvpView).finish();

    }

    @Override
    protected void onFailure(String e) {
        AppToast.showToast("您的意见提交失败");
    }


    @Override
    protected void onFinish() {
    }
}
