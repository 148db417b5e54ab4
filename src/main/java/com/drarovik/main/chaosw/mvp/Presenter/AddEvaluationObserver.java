/*
 * Handles the reply to the evaluation that UserEvaluationPresenter.request posts. On success it
 * shows a toast, returns RESULT_OK with an intent whose lesson_review_type extra is 1, and closes
 * the screen. On failure it shows the error through the presenter's view.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.app.Activity;
import android.content.Intent;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.activity.EvaluationActivity;
import com.drarovik.main.chaosw.mvp.model.HttpData;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.AppToast;

class AddEvaluationObserver extends BaseObserver<HttpData> {

    /**
     * Its view is cast to EvaluationActivity on success, so the result and finish calls need that
     * view to be such an activity.
     */
    final UserEvaluationPresenter presenter;

    AddEvaluationObserver(UserEvaluationPresenter presenter, BaseView mvpView, boolean isShowProgress) {
        super(mvpView, isShowProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(HttpData httpdata) {
        AppToast.showToast("评价成功");
        Intent intent = new Intent();
        intent.putExtra("lesson_review_type", 1);
        ((EvaluationActivity) presenter.mvpView).setResult(Activity.RESULT_OK, intent);
        ((EvaluationActivity) presenter.mvpView).finish();
    }

    @Override
    protected void onFailure(String error) {
        presenter.mvpView.Toast(error);
    }

    @Override
    protected void onFinish() {

    }
}
