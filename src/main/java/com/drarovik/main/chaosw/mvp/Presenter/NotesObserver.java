/*
 * Pages notes into NotesPresenter's shared data list, clearing it on refresh and appending on
 * load-more. The refresh layout is reached by casting the view's activity to MyCoursePlayActivity,
 * so this observer requires notes to be shown inside that activity.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.activity.MyCoursePlayActivity;
import com.drarovik.main.chaosw.mvp.model.MyNote;
import com.drarovik.main.chaosw.net.BaseObserver;

class NotesObserver extends BaseObserver<MyNote> {
    final NotesPresenter presenter;
    final boolean refresh;

    NotesObserver(NotesPresenter presenter, BaseView view, boolean isShowLoading, boolean refresh) {
        super(view, isShowLoading);
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    protected void onSuccees(MyNote notes) {
        if (refresh) {
            presenter.data.clear();
            ((MyCoursePlayActivity) presenter.mvpView.getActivity()).getSmartrefreshlayout().resetNoMoreData();
        }
        // For example, page 2 with page_total 2 stops load-more after appending this last page,
        // and page_total 0 stops it on the very first page.
        if (presenter.page >= notes.getPage_total()) {
            ((MyCoursePlayActivity) presenter.mvpView.getActivity()).getSmartrefreshlayout().finishLoadMoreWithNoMoreData();
        }
        presenter.data.addAll(notes.getList());
    }

    @Override
    protected void onFailure(String message) {
        // A failed load-more gives back its page so the next attempt requests it again.
        if (!refresh) {
            presenter.page--;
        }
        presenter.mvpView.Toast(message);
    }

    @Override
    protected void onFinish() {
        presenter.mvpView.refreshAdapter();
    }
}
