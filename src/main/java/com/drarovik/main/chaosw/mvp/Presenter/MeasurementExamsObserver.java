/*
 * Sets MeasurementPresenter's exams to the reply list and refreshes the view's adapter; failures
 * only show a toast.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.CommonBean;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.List;

class MeasurementExamsObserver extends BaseObserver<List<CommonBean>> {
    final MeasurementPresenter presenter;

    MeasurementExamsObserver(MeasurementPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(List<CommonBean> data) {
        // This replaces the list reference and does not copy it.
        presenter.exams = data;
        // A null reply sets exams to null before this refresh, so code reading exams has to allow
        // for null.
        presenter.mvpView.refreshAdapter();
    }

    @Override
    protected void onFailure(String msg) {
        presenter.mvpView.Toast(msg);
    }

    @Override
    protected void onFinish() {

    }
}
