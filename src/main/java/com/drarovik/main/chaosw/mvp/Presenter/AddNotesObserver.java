/*
 * Handles the reply to an add-note request from the course play screen. On success it dismisses
 * the view's popup if one is shown, tells the view the note was added, shows a toast and starts
 * the refresh layout's auto refresh. On failure it shows the error.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.HttpData;
import com.drarovik.main.chaosw.net.BaseObserver;

class AddNotesObserver extends BaseObserver<HttpData> {

    final MyCoursePlayPresenter presenter;
    AddNotesObserver(MyCoursePlayPresenter presenter, BaseView mvpView, boolean isShowProgress) {
        super(mvpView, isShowProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(HttpData httpdata) {
        // The popup may be absent, so it is checked before it is dismissed.
        if (presenter.mvpView.getSupportPopupWindow() != null) {
            presenter.mvpView.getSupportPopupWindow().dismiss();
        }

        presenter.mvpView.addNotesSuccessful();
        presenter.mvpView.Toast("添加笔记成功");
        presenter.mvpView.getSmartrefreshlayout().autoRefresh();
    }

    @Override
    protected void onFailure(String error) {
        presenter.mvpView.Toast(error);
    }

    @Override
    protected void onFinish() {

    }
}
