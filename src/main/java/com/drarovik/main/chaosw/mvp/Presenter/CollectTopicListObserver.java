/*
 * Delivers the result of a collected-topics page request to the topic list view. On success it
 * passes the list, and on failure it passes null. Each time it uses the refresh flag captured when
 * the request was made, so the view can tell a reload from an appended page.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.iview.TopicListView;
import com.drarovik.main.chaosw.mvp.model.PageBean;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.topic.TopicBean;

import java.util.List;

 class CollectTopicListObserver extends BaseObserver<PageBean<List<TopicBean>>> {
    final TopicListPresenter presenter;
    final boolean refresh;

    CollectTopicListObserver(TopicListPresenter presenter, BaseView baseView, boolean refresh) {
        super(baseView);
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    protected void onSuccees(PageBean<List<TopicBean>> baseEntity) {
        ((TopicListView) presenter.mvpView).returnTopicList(refresh, baseEntity.getList());
    }

    /**
     * A null list, not an empty one, marks failure. The view gets the same refresh flag as on
     * success.
     */
    @Override
    protected void onFailure(String e) {
        ((TopicListView) presenter.mvpView).returnTopicList(refresh, null);
    }


    @Override
    protected void onFinish() {

    }
}
