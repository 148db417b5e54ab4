/*
 * Fills SubmitPresenter's data2 from a MyAskanswer page: a refresh replaces the list, a later page
 * appends to it, and onFinish redraws the adapter.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.MyAskanswer;
import com.drarovik.main.chaosw.net.BaseObserver;

class SubmitReplyListObserver extends BaseObserver<MyAskanswer> {
    SubmitReplyListObserver(SubmitPresenter presenter, BaseView mvpView, boolean loading, boolean isRequest) {
        super(mvpView, loading);
        this.presenter = presenter;
        this.isRequest = isRequest;
    }

    private final SubmitPresenter presenter;
    private final boolean isRequest;

    @Override
    protected void onSuccees(MyAskanswer t)  {
        // The clear happens only on success, so a failed refresh keeps the old rows on screen.
        if (isRequest) {
            presenter.data2.clear();
        }
        presenter.data2.addAll(t.getList());
    }

    @Override
    protected void onFailure(String msg) {
        presenter.mvpView.Toast(msg);
    }

    @Override
    protected void onFinish() {
        presenter.mvpView.refreshAdapter();
    }

}
