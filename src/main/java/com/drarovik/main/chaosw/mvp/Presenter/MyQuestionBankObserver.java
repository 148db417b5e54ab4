/*
 * Passes a MyQuestionBankBean straight to the view through returnMyQuestionList without touching
 * presenter state. Errors go to the app-wide AppToast rather than the view, and the finish hook
 * refreshes the view's adapter.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.MyQuestionBankBean;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.AppToast;

class MyQuestionBankObserver extends BaseObserver<MyQuestionBankBean> {
    final MyQuestionBankPresenter presenter;

    MyQuestionBankObserver(MyQuestionBankPresenter presenter, BaseView view) {
        // Uses the one-argument BaseObserver constructor, so its default loading behaviour applies
        // here.
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(MyQuestionBankBean myQuestionBankBean) {
        presenter.mvpView.returnMyQuestionList(myQuestionBankBean);
    }

    @Override
    protected void onFailure(String message) {
        AppToast.showToast(message);
    }

    @Override
    protected void onFinish() {
        presenter.mvpView.refreshAdapter();
    }
}
