/*
 * Receives the user's messages and reports how many are unread. The count comes from
 * MinePresenter.checkNumber and is passed to the view as a number. On failure nothing is reported,
 * so the view keeps whatever count it showed before.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.MyMessageBean;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.List;

 class UnreadMessageObserver extends BaseObserver<List<MyMessageBean>> {
    final MinePresenter presenter;

    UnreadMessageObserver(MinePresenter presenter, BaseView baseView, boolean showdialog) {
        super(baseView, showdialog);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(List<MyMessageBean>mlist) {

        int n = presenter.checkNumber(mlist);
        presenter.mvpView.returnUnreadMsgNumber(n);
    }

    @Override
    protected void onFailure(String e) {

    }


    @Override
    protected void onFinish() {


    }
}
