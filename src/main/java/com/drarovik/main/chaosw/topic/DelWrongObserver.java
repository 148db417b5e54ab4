/*
 * Passes a successful reply to the presenter's view as delWrong(true) and ignores the response
 * body. onFailure and onFinish have empty bodies, so on failure this observer sends the view no
 * callback.
 */
package com.drarovik.main.chaosw.topic;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.net.BaseObserver;

class DelWrongObserver extends BaseObserver<Object> {
   final TopicPresenter presenter;

    DelWrongObserver(TopicPresenter presenter, BaseView view, boolean isShowLoading, boolean isShowErrorTip) {
        super(view, isShowLoading, isShowErrorTip);
      this.presenter = presenter;
    }


    @Override
    protected void onSuccees(Object o) {
        presenter.mvpView.delWrong(true);
    }

    @Override
    protected void onFailure(String message) {
        
    }

    @Override
    protected void onFinish() {
        
    }

}
