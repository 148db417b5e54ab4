/*
 * Passes the wrong-record categories loaded by WrongRecordPresenter.request to the view. Success
 * forwards the list. Failure forwards null instead of the error text, so returnErrorList must
 * treat null as the failed case. It uses the constructor without a progress flag.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.iview.IWrongRecordView;
import com.drarovik.main.chaosw.mvp.model.WrongRecordBean;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.List;

class ErrorTypesObserver extends BaseObserver<List<WrongRecordBean>> {

    final WrongRecordPresenter presenter;
    ErrorTypesObserver(WrongRecordPresenter presenter, BaseView mvpView) {
        super(mvpView);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(List<WrongRecordBean> wrongRecordBean) {
        ((IWrongRecordView)presenter.mvpView).returnErrorList(wrongRecordBean);
    }

    @Override
    protected void onFailure(String error) {
        ((IWrongRecordView)presenter.mvpView).returnErrorList(null);
    }

    @Override
    protected void onFinish() {

    }
}
