/*
 * Completes a mobile-number change: on success the stored user is read, given the number typed
 * into the new-mobile field, written back, and the screen is closed; failures go to the view's
 * Fail.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.model.LoginBean;
import com.drarovik.main.chaosw.net.BaseObserver;

class MobileUpdateObserver extends BaseObserver<Object> {

    MobileUpdateObserver(MessageModificationPresenter presenter, BaseView mvpView, boolean loading, boolean hideMsg) {
        super(mvpView, loading, hideMsg);
        this.presenter = presenter;
    }

    private final MessageModificationPresenter presenter;

    @Override
    protected void onSuccees(Object t) {
        // The stored user is changed only after the server accepts the change, so a failed request
        // leaves the local number as it was.
        LoginBean user = UserDaoHelper.readUser();
        user.setMobile(presenter.mvpView.getEdNewMobile());
        UserDaoHelper.updateUser(user);
        presenter.mvpView.Toast("");
        presenter.mvpView.getActivity().finish();
    }

    @Override
    protected void onFailure(String msg) {
        presenter.mvpView.Fail(msg);
    }

    @Override
    protected void onFinish() {

    }
}
