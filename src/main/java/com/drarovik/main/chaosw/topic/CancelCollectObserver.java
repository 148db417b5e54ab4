/*
 * Handles the reply to a cancel-favorite request for one topic. On success it clears the favorite
 * flag of the topic at the stored position in the shared TopicClient list and reports true to the
 * presenter's view. On failure it reports false and leaves the flag as it was.
 */
package com.drarovik.main.chaosw.topic;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.net.BaseObserver;

class CancelCollectObserver extends BaseObserver<Object> {
   final TopicPresenter presenter;
   /**
    * Index into TopicClient.getInstance().getTopic(). It must still be valid when the reply
    * arrives, or get throws.
    */
   final int position;

    CancelCollectObserver(TopicPresenter presenter, BaseView view, boolean isShowLoading, boolean isShowErrorTip, int position) {
        super(view, isShowLoading, isShowErrorTip);
      this.presenter = presenter;
      this.position = position;
    }

    @Override
    protected void onSuccees(Object bean) {
        TopicClient.getInstance().getTopic().get(position).setFavorite(false);
        presenter.mvpView.cancalCollect(true);
    }

    @Override
    protected void onFailure(String message) {
        presenter.mvpView.cancalCollect(false);
    }

    @Override
    protected void onFinish() {
    }

}
