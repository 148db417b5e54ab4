/*
 * Handles one page of a coupon list request for CouponsPresenter, merging the results into the
 * presenter's shared data list and driving the view's pull-to-refresh layout. A refresh clears the
 * list and re-enables load-more before appending. When the presenter's page counter reaches the
 * server's page_total, load-more is switched off. onFailure expects page to have been advanced
 * already for a load-more and steps it back.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.view.View;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.Coupons;
import com.drarovik.main.chaosw.mvp.model.PageBean;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.List;

class CouponsObserver extends BaseObserver<PageBean<List<Coupons>>> {
    final boolean refresh;
    final CouponsPresenter presenter;
    final String status;

    CouponsObserver(CouponsPresenter presenter, BaseView view, boolean isShowLoading, boolean refresh, String status) {
        super(view, isShowLoading);
        this.presenter = presenter;
        this.refresh = refresh;
        this.status = status;
    }

    @Override
    protected void onSuccees(PageBean<List<Coupons>> listBean) {
        if (refresh) {
            presenter.data.clear();
            presenter.mvpView.getSmartRefreshLayout().resetNoMoreData();
        }
        // Uses >=, so page 3 with page_total 3 marks no more data, yet this last page's items are
        // still appended below.
        if (presenter.page >= listBean.getPage_total()) {
            presenter.mvpView.getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
        }
        presenter.data.addAll(listBean.getList());
        // The number shown is the size of this page only, not of the accumulated list, and it is
        // set only for that one status value.
        if ("待使用".equals(status)) {
            presenter.mvpView.llNberGone(View.VISIBLE);
            presenter.mvpView.setNuber(listBean.getList().size() + "");
        }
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
