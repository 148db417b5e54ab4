/*
 * Runs after the server accepts a real-name change from MessageModificationPresenter. It copies
 * the name from the view's name field into the stored user, saves it, toasts a confirmation and
 * closes the activity; failures are toasted.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.model.LoginBean;
import com.drarovik.main.chaosw.net.BaseObserver;

class RealNameObserver extends BaseObserver<Object> {
    final MessageModificationPresenter presenter;
    RealNameObserver(MessageModificationPresenter messageModificationPresenter, BaseView mvpView) {
        super(mvpView);
        this.presenter = messageModificationPresenter;
    }

    @Override
    protected void onSuccees(Object data) {
        LoginBean user = UserDaoHelper.readUser();
        // The stored name is whatever the field holds when the reply arrives; the reply body is
        // ignored.
        user.setReal_name(presenter.mvpView.getEdName());
        UserDaoHelper.updateUser(user);
        presenter.mvpView.Toast("修改成功");
        presenter.mvpView.getActivity().finish();
    }

    @Override
    protected void onFailure(String msg) {
        presenter.mvpView.Toast(msg);
    }

    @Override
    protected void onFinish() {
    }
}
