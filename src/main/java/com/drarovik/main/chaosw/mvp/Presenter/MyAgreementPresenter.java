/*
 * Fetches the user's agreements through MyAgreementObserver when request() is called. myAgreements
 * is a public list held by the presenter that starts empty.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.MyAgreement;

import java.util.ArrayList;
import java.util.List;

public class MyAgreementPresenter extends BasePresenter<BaseView> {
    public MyAgreementPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void request() {
        addSubscribe(api.MyAgreement(), new MyAgreementObserver(MyAgreementPresenter.this, mvpView, false));
    }
    public List<MyAgreement.ListBean> myAgreements = new ArrayList<>();
}
