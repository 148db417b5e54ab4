/*
 * Merges one page of evaluation records into ReviewHistoryPresenter's data. A refresh clears the
 * list and re-enables load-more first, and reaching the last page turns load-more off. onFinish
 * refreshes the adapter, and on failure a refresh empties the list.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.EvaluationRecordBean;
import com.drarovik.main.chaosw.mvp.model.PageBean;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.ObjectUtil;

import java.util.List;

class ReviewHistoryObserver extends BaseObserver<PageBean<List<EvaluationRecordBean>>> {

    final ReviewHistoryPresenter presenter;
    final boolean refresh;

    ReviewHistoryObserver(ReviewHistoryPresenter presenter, BaseView view, boolean refresh) {
        super(view);
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    protected void onSuccees(PageBean<List<EvaluationRecordBean>> data) {
        if (refresh) {
            presenter.data.clear();
            presenter.mvpView.getSmartRefreshLayout().resetNoMoreData();
        }
        // Compares the presenter's current page with the reply's page total: on page 3 of 3, 3 >=
        // 3 holds, so no more loads are offered.
        if (presenter.page >= data.getPage_total()) {
            presenter.mvpView.getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
        }
        // A null or empty page adds nothing, but the no-more check above has already run for it.
        if (!ObjectUtil.isNullOrEmpty(data.getList()))
            presenter.data.addAll(data.getList());
    }

    @Override
    protected void onFailure(String msg) {
        if (refresh) {
            presenter.data.clear();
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
