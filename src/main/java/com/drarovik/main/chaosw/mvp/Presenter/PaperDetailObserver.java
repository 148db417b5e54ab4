/*
 * Passes a fetched paper to the PaperDetailPresenter's view, or passes null when the request
 * fails, so returnPaperDetail must accept null.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.PaperBean;
import com.drarovik.main.chaosw.net.BaseObserver;

class PaperDetailObserver extends BaseObserver<PaperBean> {
    final PaperDetailPresenter presenter;

    PaperDetailObserver(PaperDetailPresenter presenter, BaseView baseview) {
        super(baseview);
        this.presenter = presenter;
    }


    protected void onFailure(String s) {
        this.presenter.mvpView.returnPaperDetail(null);
    }

    protected void onFinish() {
    }

    protected void onSuccees(PaperBean paperbean) {
        this.presenter.mvpView.returnPaperDetail(paperbean);
    }

}
