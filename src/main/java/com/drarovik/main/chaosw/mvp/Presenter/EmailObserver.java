/*
 * Runs after the server accepts an email change from MessageModificationPresenter. It copies the
 * address in the view's email field into the locally stored user, saves it, confirms with a toast
 * and closes the activity; failures go to the view's Fail.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.model.LoginBean;
import com.drarovik.main.chaosw.net.BaseObserver;

class EmailObserver extends BaseObserver<Object> {
    final MessageModificationPresenter presenter;

    EmailObserver(MessageModificationPresenter messageModificationPresenter, BaseView mvpView) {
        super(mvpView);
        this.presenter = messageModificationPresenter;
    }

    @Override
    protected void onSuccees(Object data) {
        LoginBean user = UserDaoHelper.readUser();
        // The address is read back from the view's field when the reply arrives; the reply body is
        // ignored.
        user.setEmail(presenter.mvpView.getEdEmalil());
        UserDaoHelper.updateUser(user);
        presenter.mvpView.Toast("修改成功");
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
