/*
 * Reports the outcome of an evaluation submission from MeasurementPresenter. Success records the
 * evaluation as done in UserDaoHelper and passes true to the view; failure toasts the message and
 * passes false.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.AppToast;

class EvaluationResultObserver extends BaseObserver<Object> {

    final MeasurementPresenter presenter;

    EvaluationResultObserver(MeasurementPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onFailure(String msg) {
        AppToast.showToast(msg);
        presenter.mvpView.alterEvaluationResult(false);
    }

    @Override
    protected void onSuccees(Object data) {
        // The flag is stored before the view is notified, so the view can read it from
        // UserDaoHelper in alterEvaluationResult.
        UserDaoHelper.savaEvaluation(true);
        presenter.mvpView.alterEvaluationResult(true);
    }

    @Override
    protected void onFinish() {
    }
}
