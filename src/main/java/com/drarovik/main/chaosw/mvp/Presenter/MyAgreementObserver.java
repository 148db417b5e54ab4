/*
 * Replaces the presenter's agreement list with the server's result. The list is cleared first, so
 * a null or empty response leaves it empty. The adapter is refreshed in onFinish.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.MyAgreement;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.ObjectUtil;

/**
 * @function: 我的协议请求
 */
class MyAgreementObserver extends BaseObserver<MyAgreement> {

    final MyAgreementPresenter presenter;
    MyAgreementObserver(MyAgreementPresenter presenter, BaseView mvpView, boolean isShowProgress) {
        super(mvpView, isShowProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(MyAgreement myAgreement) {
        presenter.myAgreements.clear();

        // isNullOrEmpty checks the whole response before getList is called; the returned list is
        // added as it is.
        if (!ObjectUtil.isNullOrEmpty(myAgreement)) presenter.myAgreements.addAll(myAgreement.getList());
    }

    @Override
    protected void onFailure(String error) {
        presenter.mvpView.Toast(error);
    }

    @Override
    protected void onFinish() {
        presenter.mvpView.refreshAdapter();
    }
}
