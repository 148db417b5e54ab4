/*
 * Handles the reply to an agreement application sent through SignDetailsAgreementPresenter. On
 * success it shows a confirmation toast and closes the presenter's activity; on failure it passes
 * the server message to the view's Toast.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.HttpData;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.AppToast;

class AgreementApplyObserver extends BaseObserver<HttpData> {

    final SignDetailsAgreementPresenter presenter;

    AgreementApplyObserver(SignDetailsAgreementPresenter signDetailsAgreementPresenter, BaseView view, boolean showProgress) {
        super(view, showProgress);
        this.presenter = signDetailsAgreementPresenter;
    }

    @Override
    protected void onSuccees(HttpData data) {
        AppToast.showToast("申请成功");
        // Finishing the activity is the last step, and the HttpData body is never read.
        presenter.mvpView.getActivity().finish();
    }

    @Override
    protected void onFailure(String msg) {
        presenter.mvpView.Toast(msg);
    }

    @Override
    protected void onFinish() {

    }
}
