/*
 * Passes the app update response to UpdateApp.checkVersion, together with the current activity,
 * the forced flag, the url, the description and the version number.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.Appupdate;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.UpdateApp;

class UpdateObserver extends BaseObserver<Appupdate> {
    final MainPresenter presenter;

    UpdateObserver(MainPresenter presenter, BaseView view, boolean showDialog, boolean isCancel, boolean isShowToast) {
        super(view, showDialog, isCancel, isShowToast);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(Appupdate t) {
        // is_forced counts as forced only when its string form is "1". version must be an integer
        // string, or parseInt throws NumberFormatException.
        UpdateApp.checkVersion(presenter.mvpView.getActivity(), false, "1".equals("" + t.getIs_forced()), t.getUrl(), t.getDesc(), Integer.parseInt(t.getVersion()));
    }

    @Override
    protected void onFailure(String msg) {

    }

    @Override
    protected void onFinish() {

    }
}
