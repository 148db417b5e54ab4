/*
 * Completes a password reset for RegistPresenter. Success toasts a confirmation and finishes the
 * view, failure toasts the server message, and the HttpData body is not read.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.HttpData;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.AppToast;

class PasswordResetObserver extends BaseObserver<HttpData> {
    final RegistPresenter presenter;

    PasswordResetObserver(RegistPresenter registPresenter, BaseView view, boolean showProgress, boolean showError, boolean useCache) {
        super(view, showProgress, showError, useCache);
        this.presenter = registPresenter;
    }

    @Override
    protected void onSuccees(HttpData data) {
        AppToast.showToast("重置成功");
        // Here finish is called on the view itself, not on an activity obtained from it.
        presenter.mvpView.finish();
    }

    @Override
    protected void onFailure(String msg) {
        AppToast.showToast(msg);
    }

    @Override
    protected void onFinish() {

    }
}
