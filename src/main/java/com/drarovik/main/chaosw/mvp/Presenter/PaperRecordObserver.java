/*
 * Loads one page of exam paper records into TopicRecordPresenter's shared datas list. A refresh
 * first clears the list and reopens load-more. Load-more closes once the presenter's page reaches
 * the page total. On failure a refresh empties the list and a load-more gives back its page.
 * onFinish refreshes the adapter.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.PageBean;
import com.drarovik.main.chaosw.mvp.model.TopicRecordBean;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.List;

/**
 * @function: 试卷记录请求
 */
class PaperRecordObserver extends BaseObserver<PageBean<List<TopicRecordBean>>> {

    final TopicRecordPresenter presenter;
    final boolean refresh;
    PaperRecordObserver(TopicRecordPresenter presenter, BaseView mvpView, boolean isRefresh) {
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

        // For example, page 2 of page_total 2 closes load-more, and that page is still appended.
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
