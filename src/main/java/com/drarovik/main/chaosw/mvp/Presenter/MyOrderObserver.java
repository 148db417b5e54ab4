/*
 * Handles an order action for MyOrderPresenter whose response body is ignored. Errors show a
 * toast, and the finish hook asks the list to refresh.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.HttpData;
import com.drarovik.main.chaosw.net.BaseObserver;

class MyOrderObserver extends BaseObserver<HttpData> {
    final MyOrderPresenter presenter;

    MyOrderObserver(MyOrderPresenter presenter, BaseView view, boolean isShowLoading) {
        super(view, isShowLoading);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(HttpData data) {

    }

    @Override
    protected void onFailure(String message) {
        presenter.mvpView.Toast(message);
    }

    @Override
    protected void onFinish() {
        // The list is reloaded by asking the refresh layout to refresh itself rather than by
        // editing presenter data in place.
        presenter.mvpView.getSmartRefreshLayout().autoRefresh();
    }
}
