/*
 * Replaces SelectEaxmPresenter's data with the reply's exams. On failure it reports the message
 * through Fail and empties the list; onFinish refreshes the adapter.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.CommonBean;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.List;

class SelectExamObserver extends BaseObserver<List<CommonBean>> {
    final SelectEaxmPresenter presenter;

    SelectExamObserver(SelectEaxmPresenter presenter, BaseView view, boolean showProgress, boolean showError, boolean useCache) {
        super(view, showProgress, showError, useCache);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(List<CommonBean> data) {
        // Clearing before adding keeps exactly the latest reply's items, with no duplicates from
        // earlier loads.
        presenter.data.clear();
        presenter.data.addAll(data);
    }

    @Override
    protected void onFailure(String msg) {
        presenter.mvpView.Fail(msg);
        presenter.data.clear();
    }

    @Override
    protected void onFinish() {
        presenter.mvpView.refreshAdapter();
    }
}
