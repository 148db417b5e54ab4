/*
 * Fetches the user's online shows and play URLs through api, and opens live sessions through the
 * Polyv SDK: tolive requests the app config for a liveId and requestLiveStatus queries live
 * status, both keeping their Disposable in mCompositeDisposable.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import app.api.ApiFactory;

import com.easefun.polyv.businesssdk.helper.PlaybackRequests;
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
        // The base request runs before the online-show list is fetched.
        super.request();

        addSubscribe(api.getMyOnlineShow(),new OnLineObserver(this, mvpView, false, true, true));
    }

    public void getPayUrl(LessonsBean bean) {
        addSubscribe(api.getPlayUrl(bean.getId().toString()), new PlayUrlObserver4(this, mvpView, false, bean));
    }



    public void tolive(String liveId) {

        // Loading is shown before the SDK call starts; the returned Disposable is kept so the call
        // can be disposed with the presenter's other subscriptions.
        mvpView.showLoading(true);
        io.reactivex.disposables.Disposable subscribe = PlaybackRequests.requestInnerApi("", "", "", liveId, "", new LiveAppConfigCallback(this,liveId));
        mCompositeDisposable.add(subscribe);
    }
    final void requestLiveStatus(String id) {
        io.reactivex.disposables.Disposable subscribe = PolyvResponseExcutor.excuteUndefinData(ApiFactory.createLiveApi().getLiveStatus(id), new LiveStatusCallback2(this,id));
        mCompositeDisposable.add(subscribe);
    }

}
