/*
 * Receives the locally stored paper list for OfflineQuestionPresenter, replaces the presenter's
 * data with it, and refreshes the view's adapter on completion. On error the list is emptied and
 * the adapter is refreshed at once, since RxJava never calls onComplete after onError.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.mvp.model.PaperBean;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

class PaperListSubscriber extends DisposableObserver<List<PaperBean>> {
    final OfflineQuestionPresenter presenter;

    PaperListSubscriber(OfflineQuestionPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(List<PaperBean> paperBeans) {
        presenter.data.clear();
        presenter.data.addAll(paperBeans);
    }

    @Override
    public void onError(Throwable t) {
        presenter.data.clear();
        presenter.mvpView.refreshAdapter();
    }

    @Override
    public void onComplete() {
        presenter.mvpView.refreshAdapter();
    }
}
