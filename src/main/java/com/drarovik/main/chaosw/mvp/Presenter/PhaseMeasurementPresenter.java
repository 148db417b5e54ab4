/*
 * Calls api.getEvaluationknowledge with no arguments and hands the result to
 * PhaseMeasurementObserver along with this presenter and its view.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.PhaseMeasurementView;

public class PhaseMeasurementPresenter extends BasePresenter<PhaseMeasurementView> {

    public PhaseMeasurementPresenter(PhaseMeasurementView view) {
        super(view);
    }

    public void getEvaluationknowledge() {
        addSubscribe(api.getEvaluationknowledge(), new PhaseMeasurementObserver(this, mvpView));
    }
}
