/*
 * Finishes a record deletion started by TopicRecordPresenter.del. On success it removes the
 * deleted records from the presenter's list and refreshes the adapter. On failure it only shows a
 * toast and leaves the list as it was.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.AppToast;

import java.util.List;

class DelRecordObserver extends BaseObserver<Object> {

    final TopicRecordPresenter presenter;
    /**
     * The same records passed to del. removeAll matches them against the presenter's list by
     * equals.
     */
    final List records;

    DelRecordObserver(TopicRecordPresenter presenter, BaseView mvpView, boolean isShowProgress, List records) {
        super(mvpView, isShowProgress);
        this.presenter = presenter;
        this.records = records;
    }

    @Override
    protected void onFailure(String error) {
        AppToast.showToast(error);
    }

    @Override
    protected void onSuccees(Object httpdata) {
        presenter.datas.removeAll(records);
        presenter.mvpView.refreshAdapter();
    }

    @Override
    protected void onFinish() {

    }
}
