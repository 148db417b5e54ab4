/*
 * Passes a section list reply to the view, which must be a SectionTableView, and refreshes the
 * adapter in onFinish; failures show a toast.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.iview.SectionTableView;
import com.drarovik.main.chaosw.mvp.model.SectionBean;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.List;

class SectionObserver extends BaseObserver<List<SectionBean>> {

    final SectionTablePresenter presenter;

    SectionObserver(SectionTablePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(List<SectionBean> data) {
        // A null list skips the callback, and the cast throws if the presenter's view is not a
        // SectionTableView.
        if (data != null) {
            ((SectionTableView) presenter.mvpView).returnSection(data);
        }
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
