/*
 * Adds a favorite and reports the outcome. Success sets the favorite flag on the topic at position
 * in the shared TopicClient list and reports true to the view. Failure reports false without
 * touching the list.
 */
package com.drarovik.main.chaosw.topic;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.net.BaseObserver;

class CollectTopicObserver extends BaseObserver {
   final TopicPresenter presenter;
  final   int position;

    CollectTopicObserver(TopicPresenter presenter, BaseView view, boolean isShowLoading, boolean isShowErrorTip, int position) {
        super(view, isShowLoading, isShowErrorTip);
      this.presenter = presenter;
      this.position = position;
    }


    @Override
    protected void onFailure(String message) {
        presenter.mvpView.collect(false);
    }
    @Override
    protected void onSuccees(Object bean) {
        // The list is updated before the view callback, so anything the callback reads from
        // TopicClient already sees the topic as a favorite.
        TopicClient.getInstance().getTopic().get(position).setFavorite(true);
        presenter.mvpView.collect(true);
    }

    @Override
    protected void onFinish() {

    }

}
