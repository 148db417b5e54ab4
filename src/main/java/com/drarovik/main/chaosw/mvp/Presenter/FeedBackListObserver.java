/*
 * Feeds one page of feedback results into the FeedBackResultPresenter's data list, replacing the
 * list on refresh and appending to it on load-more. On failure it shows the message as a toast,
 * and onFinish redraws the adapter from data.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.FeedBackResultBean;
import com.drarovik.main.chaosw.mvp.model.PageBean;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.AppToast;

import java.util.List;

class FeedBackListObserver extends BaseObserver<PageBean<List<FeedBackResultBean>>> {
    final boolean refresh;
    final FeedBackResultPresenter  presenter;

    FeedBackListObserver(FeedBackResultPresenter presenter, BaseView baseview, boolean refresh) {
        super(baseview);
        this.presenter = presenter;
        this.refresh = refresh;
    }


    protected void onFailure(String s) {
        // A failed refresh empties the list, so the view shows no rows from the earlier load.
        if (refresh) {
            presenter.data.clear();
        } else {
            // The page counter was advanced for this load-more request, so step it back.
            presenter.page--;
        }
        AppToast.showToast(s);
    }

    protected void onFinish() {
        this.presenter.mvpView.refreshAdapter();
    }

    protected void onSuccees(PageBean<List<FeedBackResultBean>> pagebean) {
        if (refresh) {
            presenter.data.clear();
        }
        // A null page list is skipped, so a refresh that returns no list still leaves data empty.
        if (pagebean.getList() != null) {
            presenter.data.addAll(pagebean.getList());
        }
    }
}
