package com.drarovik.main.chaosw.mvp.Presenter;

import c.d.a.a.b.a_2;

import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IonLineshowView;
import com.drarovik.main.chaosw.mvp.model.LessonsBean;

public class OnLinePresenter extends BasePresenter<IonLineshowView> {

    public OnLinePresenter(IonLineshowView view) {
        super(view);
    }

    @Override
    public void request() {
        super.request();

        addSubscribe(api.getMyOnlineShow(),new OnLineObserver(this, mvpView, false, true, true));
    }

    public void getPayUrl(LessonsBean bean) {
        addSubscribe(api.getPlayUrl(bean.getId().toString()), new PlayUrlObserver4(this, mvpView, false, bean));
    }



    public void tolive(String liveId) {

        mvpView.showLoading(true);
        io.reactivex.disposables.b_2 subscribe = com.easefun.polyv.businesssdk.d.a_2.a("", "", "", liveId, "", new LiveAppConfigCallback(this,liveId));
        mCompositeDisposable.b(subscribe);
    }
    final void requestLiveStatus(String id) {
        io.reactivex.disposables.b_2 subscribe = PolyvResponseExcutor.excuteUndefinData(a_2.d().b(id), new LiveStatusCallback2(this,id));
        mCompositeDisposable.b(subscribe);
    }

}
