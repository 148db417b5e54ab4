/*
 * Finishes a logout request for MinePresenter; the view's logout() runs whether the server call
 * succeeds or fails, so the app side is signed out either way.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.AppToast;

class LogoutObserver extends BaseObserver {


    LogoutObserver(MinePresenter presenter, BaseView mvpView, boolean hideMsg) {
        super(mvpView, hideMsg);
        this.presenter = presenter;
    }

    private final MinePresenter presenter;

    @Override
    protected void onFailure(String msg) {
        // The server's message is not shown here; a fixed logout-failed text appears and logout
        // still proceeds.
        AppToast.showToast("退出登陆失败");
        presenter.mvpView.logout();
    }

    @Override
    protected void onSuccees(Object t) {
       LogUtils.d( "");
        presenter.mvpView.logout();
    }

    @Override
    protected void onFinish() {

    }
}
