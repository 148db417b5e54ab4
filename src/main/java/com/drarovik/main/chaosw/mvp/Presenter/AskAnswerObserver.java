/*
 * Fills the presenter's shared question-and-answer list from one page of results. A refresh clears
 * the list and reopens load-more first. Load-more is closed once the presenter's page reaches the
 * server's page total. The adapter is refreshed in onFinish.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.activity.MyCoursePlayActivity;
import com.drarovik.main.chaosw.mvp.model.MyAskanswer;
import com.drarovik.main.chaosw.net.BaseObserver;

/**
 * @function: 提问 回答列表请求
 */
class AskAnswerObserver extends BaseObserver<MyAskanswer> {

    final AnswerPresenter presenter;
    /**
     * True when this request reloads the first page rather than appending the next one.
     */
    final boolean refresh;

    AskAnswerObserver(AnswerPresenter presenter, BaseView mvpView, boolean isShowProgress, boolean isRefresh) {
        super(mvpView, isShowProgress);
        this.presenter = presenter;
        this.refresh = isRefresh;
    }

    @Override
    protected void onSuccees(MyAskanswer httpdata) {
        if (refresh) {
            // The list is cleared before appending, so a refresh replaces the old items.
            // resetNoMoreData reopens load-more after an earlier last page closed it.
            presenter.data.clear();
            ((MyCoursePlayActivity) presenter.mvpView.getActivity()).getSmartrefreshlayout().resetNoMoreData();
        }

        // With page 3 and page_total 3, load-more is marked done, and that page's items are still
        // appended below.
        if (presenter.page >= httpdata.getPage_total()) {
            ((MyCoursePlayActivity) presenter.mvpView.getActivity()).getSmartrefreshlayout().finishLoadMoreWithNoMoreData();
        }
        presenter.data.addAll(httpdata.getList());
    }

    @Override
    protected void onFailure(String error) {
        // A failed load-more gives back its page so the next attempt requests it again.
        if (!refresh) {
            presenter.page--;
        }
        presenter.mvpView.Toast(error);
    }

    @Override
    protected void onFinish() {
        presenter.mvpView.refreshAdapter();
    }
}
