/*
 * After a successful avatar upload from MePresenter, writes the returned file URL into the locally
 * stored user and passes it to the view's successful. On failure it logs the message and passes it
 * to Fail.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.model.HeadPic;
import com.drarovik.main.chaosw.mvp.model.LoginBean;
import com.drarovik.main.chaosw.net.BaseObserver;

class HeadPicObserver extends BaseObserver<HeadPic> {
    final MePresenter presenter;

    HeadPicObserver(MePresenter mePresenter, BaseView baseView, boolean showProgress) {
        super(baseView, showProgress);
        this.presenter = mePresenter;
    }

    @Override
    protected void onSuccees(HeadPic data) {
        // The local user is updated before the view is notified, so anything reading UserDaoHelper
        // afterward sees the new URL.
        LoginBean user = UserDaoHelper.readUser();
        user.setHead_pic(data.getFileUrl());//设置本地缓存当前用户头像
        UserDaoHelper.updateUser(user);
        presenter.mvpView.successful(data.getFileUrl());
    }

    @Override
    protected void onFailure(String msg) {
        LogUtils.d(msg);
        presenter.mvpView.Fail(msg);
    }

    @Override
    protected void onFinish() {
    }
}
