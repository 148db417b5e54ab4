/*
 * Replaces MainPresenter's exams list with the reply's items without notifying the view. A failure
 * shows a toast and keeps the old list.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.CommonBean;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.List;

class MainExamsObserver extends BaseObserver<List<CommonBean>> {
    final MainPresenter presenter;
    MainExamsObserver(MainPresenter presenter, BaseView view, boolean showProgress, boolean showError, boolean useCache) {
        super(view, showProgress, showError, useCache);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(List<CommonBean> data) {
        // Cleared first, so a null reply leaves the list empty rather than stale.
        presenter.exams.clear();
        if(data != null){
            presenter.exams.addAll(data);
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
