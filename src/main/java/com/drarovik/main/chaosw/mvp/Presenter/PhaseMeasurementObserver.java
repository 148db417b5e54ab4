/*
 * Hands the evaluation-section list to the presenter's view, cast to PhaseMeasurementView. On
 * failure it passes null instead, so the view meets both outcomes through one callback.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.iview.PhaseMeasurementView;
import com.drarovik.main.chaosw.mvp.model.EvaluationSectionBean;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.List;

class PhaseMeasurementObserver extends BaseObserver<List<EvaluationSectionBean>> {
    final PhaseMeasurementPresenter presenter;

    PhaseMeasurementObserver(PhaseMeasurementPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter=presenter;
    }

    @Override
    protected void onSuccees(List<EvaluationSectionBean> heepData) {
        ((PhaseMeasurementView)presenter.mvpView).returnEvaluationknowledge(heepData);
    }

    /**
     * null signals failure to the view; the message itself is not passed on.
     */
    @Override
    protected void onFailure(String s) {
        ((PhaseMeasurementView)presenter.mvpView).returnEvaluationknowledge(null);
    }

    @Override
    protected void onFinish() {

    }
}
