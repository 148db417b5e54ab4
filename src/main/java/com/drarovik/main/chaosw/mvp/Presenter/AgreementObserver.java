/*
 * Fills the agreement signing screen from an AgreementDetails reply: the title, the rich-text
 * body, and two notice lines built from the user's agency name and the agreement title. It then
 * hands the data to the presenter's setUi, and onFinish refreshes the view's adapter.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.model.AgreementDetails;
import com.drarovik.main.chaosw.net.BaseObserver;

class AgreementObserver extends BaseObserver<AgreementDetails> {

    final SignDetailsAgreementPresenter presenter;

    AgreementObserver(SignDetailsAgreementPresenter signDetailsAgreementPresenter, BaseView view, boolean showProgress) {
        super(view, showProgress);
        this.presenter = signDetailsAgreementPresenter;
    }

    @Override
    protected void onSuccees(AgreementDetails data) {
        // A null body skips every view update below, including setUi.
        if (data == null) return;
        presenter.mvpView.setTv_Ts(0);
        presenter.mvpView.setTv_Bt(data.getTitle());
        presenter.mvpView.setRichText(data.getContent());
        // Example: agency name "A" and title "T" give "a.用户报名A(T) 必须签署协议，否则不能享受后续服务;".
        presenter.mvpView.setTv_a("a.用户报名" + UserDaoHelper.getUserAgency_name() + "(" + data.getTitle() + ") 必须签署协议，否则不能享受后续服务;");
        presenter.mvpView.setTv_b("a.用户在" + UserDaoHelper.getUserAgency_name() + "(" + data.getTitle() + ")协议中所填写信息必须真实，且与用户的注册信息一致。");
        presenter.setUi(data);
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
