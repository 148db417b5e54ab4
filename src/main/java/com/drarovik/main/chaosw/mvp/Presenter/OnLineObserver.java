/*
 * Delivers the online-show list by casting OnLinePresenter's view to IonLineshowView. A failure
 * delivers null instead of showing a toast, so returnMyOnlineShow must accept both a list and
 * null. The constructor forwards the empty and error display flags to BaseObserver.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.iview.IonLineshowView;
import com.drarovik.main.chaosw.mvp.model.OnLineBean;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.List;

class OnLineObserver extends BaseObserver<List<OnLineBean>> {
    final OnLinePresenter presenter;

    OnLineObserver(OnLinePresenter presenter, BaseView view, boolean isShowLoading, boolean isShowEmpty, boolean isShowError) {
        super(view, isShowLoading, isShowEmpty, isShowError);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(List<OnLineBean> o) {
        ((IonLineshowView) presenter.mvpView).returnMyOnlineShow(o);
    }

    @Override
    protected void onFailure(String message) {
        ((IonLineshowView) presenter.mvpView).returnMyOnlineShow(null);
    }

    @Override
    protected void onFinish() {

    }
}
