/*
 * Holds exam and subject lists for the measurement screen and issues two requests. request()
 * fetches subjects through MeasurementExamsObserver, and alterEvaluation() sends an evaluation
 * change through EvaluationResultObserver.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IMeasurement;
import com.drarovik.main.chaosw.mvp.model.CommonBean;

import java.util.ArrayList;
import java.util.List;

public class MeasurementPresenter extends BasePresenter<IMeasurement> {

    /**
     * Both public lists start empty and non-null.
     */
    public List<CommonBean> exams = new ArrayList<>();
    public List<CommonBean> subjects = new ArrayList<>();

    public MeasurementPresenter(IMeasurement mvpView) {
        super(mvpView);
    }

    public void alterEvaluation() {
        addSubscribe(api.alterEvaluation(), new EvaluationResultObserver(this, mvpView));
    }

    @Override
    public void request() {
        addSubscribe(api.getSubject(), new MeasurementExamsObserver(this, mvpView));
    }
}
