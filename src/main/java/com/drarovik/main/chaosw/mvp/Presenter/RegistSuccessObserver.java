/*
 * Handles the registration response. On success it saves the returned user, runs the
 * post-registration step on the presenter's view and shows a confirmation toast. On failure it
 * shows the message as a toast.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.custom.CustomViewController;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.model.LoginBean;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.AppToast;

class RegistSuccessObserver extends BaseObserver<LoginBean> {
    final RegistPresenter presenter;

    RegistSuccessObserver(RegistPresenter presenter, BaseView view, boolean showDialog, boolean isCancel, boolean isShowToast) {
        super(view, showDialog, isCancel, isShowToast);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(LoginBean t) {
        //保存用户
        UserDaoHelper.savaUser(t);
        //注册成功后操作
        CustomViewController.RegistNext(presenter.mvpView);
        AppToast.showToast("注册成功");
    }

    @Override
    protected void onFailure(String msg) {
        AppToast.showToast(msg);
    }

    @Override
    protected void onFinish() {

    }
}
