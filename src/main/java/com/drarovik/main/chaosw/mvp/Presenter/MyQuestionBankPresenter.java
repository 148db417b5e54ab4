/*
 * Requests the user's question list, and MyQuestionBankObserver delivers the result to the view.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.MyQuestionBankView;

public class MyQuestionBankPresenter extends BasePresenter<MyQuestionBankView> {

    public MyQuestionBankPresenter(MyQuestionBankView mvpView) {
        super(mvpView);
    }

    public void getMyQuestionList() {
        addSubscribe(api.getMyQuestionList(),
                new MyQuestionBankObserver(this, mvpView));
    }
}
