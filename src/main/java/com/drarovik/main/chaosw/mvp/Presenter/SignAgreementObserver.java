/*
 * Observer for a signing request made by SignDetailsAgreementPresenter. On success it shows a
 * confirmation toast and finishes the current activity. On failure it shows the returned message.
 * In onFinish it asks the view to refresh its adapter.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.HttpData;
import com.drarovik.main.chaosw.net.BaseObserver;

class SignAgreementObserver extends BaseObserver<HttpData> {
    final SignDetailsAgreementPresenter presenter;

    SignAgreementObserver(final SignDetailsAgreementPresenter presenter,final BaseView v, final boolean isShowProgress) {
        super(v,isShowProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(HttpData t) {
        presenter.mvpView.Toast("签署成功");
        presenter.mvpView.getActivity().finish();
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
