/*
 * Handles the login response: on success it stores the returned user and runs the shared
 * after-login step, and on failure it passes the message to the login view.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.app.Activity;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.custom.CustomViewController;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.model.LoginBean;
import com.drarovik.main.chaosw.net.BaseObserver;

class LoginObserver extends BaseObserver<LoginBean> {
    final LoginPresenter presenter;

    LoginObserver(LoginPresenter presenter, BaseView view, boolean showDialog, boolean isCancel, boolean isShowToast) {
        super(view, showDialog, isCancel, isShowToast);
        this.presenter = presenter;
    }

    /**
     * The presenter's view is cast to Activity, so it must be one.
     */
    @Override
    protected void onSuccees(LoginBean t) {
        //保存用户
        UserDaoHelper.savaUser(t);
        //登录后的公共操作
        CustomViewController.LoginNext((Activity) presenter.mvpView);

    }

    @Override
    protected void onFailure(String msg) {
        presenter.mvpView.LoginFail(msg);
    }

    @Override
    protected void onFinish() {

    }
}
