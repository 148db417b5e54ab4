/*
 * Loads the topic list. Success hands the list and the TopicClient singleton to
 * TopicUtil.handleTopic, and failure clears TopicClient. The finish callback asks the presenter's
 * view to refresh its adapter.
 */
package com.drarovik.main.chaosw.topic;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.List;

class TopicListObserver extends BaseObserver<List<TopicBean>> {
    final TopicPresenter presenter;

    TopicListObserver(TopicPresenter presenter, BaseView view, boolean isShowLoading) {
        // The two-argument base constructor is used, so no error-tip flag is passed here.
        super(view, isShowLoading);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(List<TopicBean> bean) {
        TopicUtil.handleTopic(TopicClient.getInstance(), bean);
    }

    @Override
    protected void onFailure(String message) {
        TopicClient.getInstance().clear();
    }

    @Override
    protected void onFinish() {
        presenter.mvpView.refreshAdapter();
    }
}
