/*
 * Keeps a paged list of feedback results in data and loads 20 items per page through
 * FeedBackListObserver, which receives the refresh flag.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.activity.FeedBackResultActivity;
import com.drarovik.main.chaosw.mvp.model.FeedBackResultBean;

import java.util.ArrayList;
import java.util.List;

public class FeedBackResultPresenter extends BasePresenter<FeedBackResultActivity> {

    public List<FeedBackResultBean> data = new ArrayList<>();
    int page;

    public FeedBackResultPresenter(FeedBackResultActivity activity) {
        super(activity);
    }

    public void loadData(boolean isRefresh) {
        // page starts at 0, so a load-more before any refresh asks for page 1; a refresh always
        // resets it to 1.
        if (!isRefresh) page++;
        else page = 1;
        addSubscribe(api.getFeedBackResult(page, 20), new FeedBackListObserver(this, mvpView, isRefresh));
    }
}
