/*
 * Loads the topic list for the current topic mode in pages, choosing between collected topics and
 * wrong topics. It reports each result to the TopicListView through the matching observer, which
 * carries the refresh flag.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.iview.TopicListView;
import com.drarovik.main.chaosw.topic.TopicClient;

public class TopicListPresenter extends BasePresenter<TopicListView> {
    public TopicListPresenter(TopicListView mvpView) {
        super(mvpView);
    }

    /**
     * One counter serves both lists, so its value is meaningful only while the mode stays the
     * same.
     */
    private int page = 1;

    /*收藏列表请求*/
    private void getCollectList(boolean isRefresh) {
        addSubscribe(api.getCollect(page), new CollectTopicListObserver(this, mvpView, isRefresh));
    }

    /*错题列表请求*/
    private void getWrongList(boolean isRefresh) {
        addSubscribe(api.getErrorTypeList(TopicClient.getInstance().getRealType(), page), new WrongTopicListObserver(this, mvpView, isRefresh));

    }

    public void getTopicList(boolean isRefresh) {
        /*未登录时返回空列表*/
        if (!UserDaoHelper.isLogin()) {
            mvpView.returnTopicList(isRefresh, null);
        }
        page = isRefresh ? 1 : 1 + page;
        // Mode 5 selects the collected list. Every other mode requests the wrong-topic list for
        // TopicClient's real type.
        if (TopicClient.getInstance().getMode() == 5) {
            getCollectList(isRefresh);
        } else {
            getWrongList(isRefresh);
        }


    }
}
