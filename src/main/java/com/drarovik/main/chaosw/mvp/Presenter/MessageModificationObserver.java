/*
 * Handles a reply carrying a String for MessageModificationPresenter. Success does nothing with
 * the data, and failure passes the message to the view's Fail. The four constructor flags go to
 * BaseObserver unchanged.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.net.BaseObserver;

class MessageModificationObserver extends BaseObserver<String> {
    final MessageModificationPresenter presenter;

    MessageModificationObserver(MessageModificationPresenter messageModificationPresenter, BaseView mvpView, boolean showProgress, boolean showError, boolean useCache) {
        super(mvpView, showProgress, showError, useCache);
        this.presenter = messageModificationPresenter;
    }

    @Override
    protected void onFailure(String msg) {
        presenter.mvpView.Fail(msg);
    }

    @Override
    protected void onSuccees(String data) {
    }

    @Override
    protected void onFinish() {

    }
}
