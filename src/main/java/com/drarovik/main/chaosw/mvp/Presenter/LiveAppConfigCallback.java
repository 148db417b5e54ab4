/*
 * First step of entering a live room for OnLinePresenter. Once the app config request succeeds, it
 * sets the app id and secret on three SDK clients and only then asks the presenter for the live
 * status of the stored liveId. Both the error and the failure path log the problem and hide the
 * loading indicator, which ends the attempt.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.blankj.utilcode.util.LogUtils;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

import sytato.SytaToCredentials;

class LiveAppConfigCallback extends PolyvrResponseCallback<PolyvResponseBean> {
    final OnLinePresenter presenter;
    final String liveId;

    LiveAppConfigCallback(OnLinePresenter presenter, String str) {
        super();
        this.presenter = presenter;
        this.liveId = str;
    }

    public void onSuccess(PolyvResponseBean polyvresponsebean) {
        // The credentials are set before requestLiveStatus, which runs last in this method.
        SytaToCredentials.getInstance().setCredentials("YOUR_APP_ID", "YOUR_APP_SECRET");
        PolyvLiveSDKClient.getInstance().setAppIdSecret("YOUR_APP_ID", "YOUR_APP_SECRET");
        PolyvVodSDKClient.getInstance().initConfig("YOUR_APP_ID", "YOUR_APP_SECRET");
        presenter.requestLiveStatus(liveId);
    }

    public void onError(Throwable e) {
        super.onError(e);
        LogUtils.d("进入直播间失败" + e.getMessage());
        presenter.mvpView.hideLoading();
    }

    public void onFailure(PolyvResponseBean<PolyvResponseBean> polyvresponsebean) {
        super.onFailure(polyvresponsebean);
        LogUtils.d("进入直播间失败");
        presenter.mvpView.hideLoading();
    }
}
