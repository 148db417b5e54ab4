/*
 * Replaces SelectProductSubjectPresenter's data with the reply's subjects, and empties it on
 * failure; onFinish refreshes the adapter.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.CommonBean;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.List;

class SelectSubjectObserver extends BaseObserver<List<CommonBean>> {

    final SelectProductSubjectPresenter presenter;

    SelectSubjectObserver(SelectProductSubjectPresenter presenter, BaseView view, boolean showProgress, boolean showError, boolean useCache) {
        super(view, showProgress, showError, useCache);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(List<CommonBean> data) {
        presenter.data.clear();
        presenter.data.addAll(data);
    }

    @Override
    protected void onFailure(String msg) {
        // Here msg is not passed to the view; emptying data means the refreshed list shows no
        // stale subjects.
        presenter.data.clear();
    }

    @Override
    protected void onFinish() {
        presenter.mvpView.refreshAdapter();
    }
}
