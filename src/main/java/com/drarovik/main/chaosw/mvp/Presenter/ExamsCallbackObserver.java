/*
 * Reloads MainPresenter's shared exams list from the reply and then runs the given onExamSuccess
 * callback. A failure only shows a toast and leaves the previous list in place.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.annotation.onExamSuccess;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.CommonBean;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.List;

class ExamsCallbackObserver extends BaseObserver<List<CommonBean>> {

    final MainPresenter presenter;
    final onExamSuccess successCallback;

    ExamsCallbackObserver(MainPresenter mainPresenter, BaseView view, boolean showProgress, boolean showError, boolean useCache, onExamSuccess callback) {
        super(view, showProgress, showError, useCache);
        this.presenter = mainPresenter;
        this.successCallback = callback;
    }

    @Override
    protected void onSuccees(List<CommonBean> data) {
        // The list is cleared before the null check, so a null body empties it and skips the
        // callback. successCallback must be non-null whenever data is.
        presenter.exams.clear();
        if (data != null) {
            presenter.exams.addAll(data);
            successCallback.onSuccess();
        }
    }

    @Override
    protected void onFailure(String msg) {
        presenter.mvpView.Toast(msg);
    }

    @Override
    protected void onFinish() {
    }
}
