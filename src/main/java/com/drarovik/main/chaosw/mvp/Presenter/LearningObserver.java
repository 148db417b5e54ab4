/*
 * Receives learning records for LearningPresenter and splits them into course records and
 * question-bank records. It sets four view visibilities through isEmpty according to which of the
 * two lists has data. Both lists are cleared on each success, and onFinish redraws the adapter.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.view.View;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.Learning;
import com.drarovik.main.chaosw.net.BaseObserver;

class LearningObserver extends BaseObserver<Learning> {
    final LearningPresenter presenter;

    LearningObserver(LearningPresenter presenter, BaseView baseView, boolean showloading) {
        super(baseView, showloading);
        this.presenter=presenter;
    }

    @Override
    protected void onSuccees(Learning heepData) {

        presenter.couserrecord.clear();
        presenter.questionRecord.clear();
        //课程学习记录 如果有数据 就显示没有就显示空布局
        if (heepData.getCourse().size() > 0 && heepData.getTiku().size() == 0) {
            presenter.mvpView.isEmpty(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
            presenter.  couserrecord.addAll(heepData.getCourse());
        }
        //题库学习记录
        if (heepData.getCourse().size() == 0 && heepData.getTiku().size() > 0) {
            presenter.mvpView.isEmpty(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE);
          presenter.  questionRecord.addAll(heepData.getTiku());
        }

        if (heepData.getCourse().size() == 0 && heepData.getTiku().size() == 0) {
            presenter.mvpView.isEmpty(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);

        }


        if (heepData.getCourse().size() > 0 && heepData.getTiku().size() > 0) {
            presenter.mvpView.isEmpty(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);

            presenter.couserrecord.addAll(heepData.getCourse());
            presenter.questionRecord.addAll(heepData.getTiku());
        }
    }

    @Override
    protected void onFailure(String s) {

    }

    @Override
    protected void onFinish() {
        presenter.mvpView.refreshAdapter();

    }
}
