/*
 * Handles the reply to a result submission by filling the prepared TopicResultEvent. The event is
 * then passed to the presenter's view through submitcomplete.
 */
package com.drarovik.main.chaosw.topic;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.event.TopicResultEvent;
import com.drarovik.main.chaosw.mvp.model.TopicResultBean;
import com.drarovik.main.chaosw.net.BaseObserver;

class SubmitResultObserver extends BaseObserver<TopicResultBean> {
   final TopicPresenter presenter;
   final TopicResultEvent resultEvent;

    SubmitResultObserver(TopicPresenter presenter, BaseView view, boolean isShowLoading, boolean isShowErrorTip, TopicResultEvent resultEvent) {
        super(view, isShowLoading, isShowErrorTip);
      this.presenter = presenter;
      this.resultEvent = resultEvent;
    }


    @Override
    protected void onSuccees(TopicResultBean bean) {
        // Info and recommended courses are copied onto the event before the callback, so the view
        // receives them in the same object.
        resultEvent.setInfo(bean.getInfo());
        resultEvent.setCourses(bean.getRecommend());
        presenter.mvpView.submitcomplete(resultEvent);
    }

    /**
     * On failure the event still goes to the view. It carries no server info or courses, only the
     * values it already held.
     */
    @Override
    protected void onFailure(String message) {
        //提交失败时仍然显示结果页
        presenter.mvpView.submitcomplete(resultEvent);
    }

    @Override
    protected void onFinish() {
    }

}
