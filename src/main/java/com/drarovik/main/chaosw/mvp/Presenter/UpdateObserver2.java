/*
 * Handles the response to an app update check by passing its details to UpdateApp.checkVersion. On
 * failure it tells the user the app is already current, and the error text itself is not shown.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.Appupdate;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.UpdateApp;

 class UpdateObserver2 extends BaseObserver<Appupdate> {
    final MinePresenter presenter;

    UpdateObserver2(MinePresenter presenter, BaseView baseView, boolean showdialog, boolean cancelable,boolean dialog1) {
        super(baseView, showdialog,cancelable,dialog1);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(Appupdate appupdate) {
        // is_forced counts as forced only when its text is exactly "1", which works whether the
        // field is a number or a String. version must be an integer string, or Integer.parseInt
        // throws NumberFormatException.
        UpdateApp.checkVersion(presenter.mvpView.getActivity(), false,
                "1".equals("" + appupdate.getIs_forced()),appupdate.getUrl(), appupdate.getDesc(), Integer.parseInt(appupdate.getVersion()));

    }

    @Override
    protected void onFailure(String e) {
        AppToast.showToast("当前已经最新版本！");
    }


    @Override
    protected void onFinish() {

    }
}
