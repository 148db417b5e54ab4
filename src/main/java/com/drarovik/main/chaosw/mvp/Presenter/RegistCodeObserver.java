/*
 * Handles the response to the registration code request. Success needs no action here, and any
 * failure message is shown as a toast.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.AppToast;

class RegistCodeObserver extends BaseObserver<String> {
    final RegistPresenter presenter;

    RegistCodeObserver(RegistPresenter presenter, BaseView view, boolean showDialog, boolean isCancel, boolean isShowToast) {
        super(view, showDialog, isCancel, isShowToast);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(String t) {

    }

    @Override
    protected void onFailure(String msg) {
        AppToast.showToast(msg);
    }

    @Override
    protected void onFinish() {

    }
}
