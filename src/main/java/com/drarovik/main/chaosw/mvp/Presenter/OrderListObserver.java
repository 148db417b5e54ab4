/*
 * Pages orders into MyOrderPresenter's data1 list. A refresh clears data1 and re-arms load-more,
 * and once presenter.page reaches page_total the layout reports that there is no more data.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.Order;
import com.drarovik.main.chaosw.mvp.model.PageBean;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.List;

class OrderListObserver extends BaseObserver<PageBean<List<Order>>> {
    final MyOrderPresenter presenter;
    final boolean refresh;

    OrderListObserver(MyOrderPresenter presenter, BaseView view, boolean isShowLoading, boolean refresh) {
        super(view, isShowLoading);
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    protected void onSuccees(PageBean<List<Order>> listBean) {
        if (refresh) {
            presenter.data1.clear();
            presenter.mvpView.getSmartRefreshLayout().resetNoMoreData();
        }
        // Uses >=, so a counter past the total, for example 5 against page_total 4, still stops
        // load-more.
        if (presenter.page >= listBean.getPage_total()) {
            presenter.mvpView.getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
        }
        presenter.data1.addAll(listBean.getList());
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
