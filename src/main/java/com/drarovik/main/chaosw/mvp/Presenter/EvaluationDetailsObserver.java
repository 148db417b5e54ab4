/*
 * Shows an evaluation that was already submitted. UserEvaluationPresenter requests it when it
 * opens in details mode. On success the class and teacher ratings go to the two star bars, with
 * false as the second argument, and the text goes to the details view. On failure the error is
 * shown.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.EvaluationDetails;
import com.drarovik.main.chaosw.net.BaseObserver;

class EvaluationDetailsObserver extends BaseObserver<EvaluationDetails> {

    final UserEvaluationPresenter presenter;
    EvaluationDetailsObserver(UserEvaluationPresenter presenter, BaseView mvpView, boolean isShowProgress) {
        super(mvpView, isShowProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(EvaluationDetails httpdata) {
        presenter.mvpView.setStarBar1(httpdata.getClassRating(),false);
        presenter.mvpView.setStarBar2(httpdata.getTeacherRating(),false);
        presenter.mvpView.setTextViewDetails(httpdata.getContent());
    }

    @Override
    protected void onFailure(String error) {
        presenter.mvpView.Toast(error);
    }

    @Override
    protected void onFinish() {

    }
}
