/*
 * Handles one page of the paper list for PaperTablePresenter. A refresh replaces the presenter's
 * data and re-enables loading more, while a load-more appends to it. The refresh layout is told
 * when the last page has been reached.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.PageBean;
import com.drarovik.main.chaosw.mvp.model.PaperBean;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.List;

class PaperListObserver extends BaseObserver<PageBean<List<PaperBean>>> {
    final PaperTablePresenter presenter;

    final boolean refresh;

    PaperListObserver(PaperTablePresenter presenter, BaseView baseView, boolean refresh) {
        super(baseView);
        this.presenter=presenter;
        this.refresh = refresh;
    }

    @Override
    protected void onSuccees(PageBean<List<PaperBean>> listPageBean) {
        if (refresh) {
            presenter.data.clear();
            presenter.mvpView.getSmartRefreshLayout().resetNoMoreData();
        }

        // When the presenter's page reaches page_total, loading more stops; for example, page 3 of
        // 3 finishes with no more data, and the page is still appended.
        if (presenter.page >= listPageBean.getPage_total()) {
            presenter.mvpView.getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
        }
        presenter.data.addAll(listPageBean.getList());
    }

    @Override
    protected void onFailure(String s) {
        // A failed refresh empties the list, while a failed load-more keeps what was already
        // shown.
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
