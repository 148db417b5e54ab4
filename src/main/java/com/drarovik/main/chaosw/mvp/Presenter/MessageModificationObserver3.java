/*
 * Handles one step of MessageModificationPresenter's flow: a successful call swaps the original
 * layout for the new one, while a failure hands the message to the view's Fail.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.view.View;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.net.BaseObserver;

class MessageModificationObserver3 extends BaseObserver<Object> {


    MessageModificationObserver3(MessageModificationPresenter presenter, BaseView mvpView, boolean showError, boolean loading) {
        super(mvpView, showError, loading);
        this.presenter = presenter;
    }
    private final MessageModificationPresenter presenter;

    @Override
    protected void onFailure(String msg) {
        presenter.mvpView.Fail(msg);
    }

    @Override
    protected void onSuccees(Object t) {
        // The original block is hidden and the new one shown, so after success only the new block
        // is visible.
        presenter.mvpView.setllOriginal(View.GONE);
        presenter.mvpView.setllNew(View.VISIBLE);
    }

    @Override
    protected void onFinish() {

    }
}
