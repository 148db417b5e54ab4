/*
 * Receives question-home data for QuestionPresenter and passes it with the refresh flag to
 * setData. On failure it restarts the banner with the presenter's existing images and shows the
 * error, and the adapter is redrawn on finish.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.QuestionHome;
import com.drarovik.main.chaosw.net.BaseObserver;

class QuestionHomeObserver extends BaseObserver<QuestionHome> {
    final boolean refresh;

    final QuestionPresenter presenter;

    QuestionHomeObserver(QuestionPresenter presenter, BaseView baseView, boolean showloading, boolean showEmpty, boolean showError, boolean refresh) {
        super(baseView, showloading, showEmpty, showError);
        this.presenter=presenter;
        this.refresh = refresh;
    }

    @Override
    protected void onSuccees(QuestionHome heepData) {
        presenter.setData(refresh, heepData);
    }

    @Override
    protected void onFailure(String s) {
        // Any exception from the banner calls or the toast is caught and dropped.
        try {
            presenter.mvpView.getBanner().setImages(presenter.mImages);
            presenter.mvpView.getBanner().start();
            presenter.mvpView.Toast(s);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onFinish() {
        presenter.mvpView.refreshAdapter();
    }
}
