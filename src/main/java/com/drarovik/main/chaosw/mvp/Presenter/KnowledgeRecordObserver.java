/*
 * Loads one page of chapter practice records into TopicRecordPresenter's shared datas list. A
 * refresh clears the list and reopens load-more before appending. Load-more closes once the
 * presenter's page reaches the page total. On failure a refresh empties the list and a load-more
 * steps the page back. The adapter is refreshed in onFinish.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.PageBean;
import com.drarovik.main.chaosw.mvp.model.TopicRecordBean;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.List;

/**
 * @function: 章节记录请求
 */
class KnowledgeRecordObserver extends BaseObserver<PageBean<List<TopicRecordBean>>> {

    final TopicRecordPresenter presenter;
    final boolean refresh;
    KnowledgeRecordObserver(TopicRecordPresenter presenter, BaseView mvpView, boolean isRefresh) {
        super(mvpView);
        this.presenter = presenter;
        refresh = isRefresh;
    }

    @Override
    protected void onSuccees(PageBean<List<TopicRecordBean>> httpdata) {
        if (refresh) {
            presenter.datas.clear();
            presenter.mvpView.getSmartRefreshLayout().resetNoMoreData();
        }

        // With page 1 and page_total 1, the first refresh already closes load-more.
        if (presenter.page >= httpdata.getPage_total()) presenter.mvpView.getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
        presenter.datas.addAll(httpdata.getList());
    }

    @Override
    protected void onFailure(String error) {
        if (refresh) {
            presenter.datas.clear();
        } else {
            // The page counter was advanced for this load-more request, so step it back.
            presenter.page--;
        }
    }

    @Override
    protected void onFinish() {
        presenter.mvpView.refreshAdapter();
    }
}
