/*
 * Callback for the first step of entering a live room: on success it sets the app id and secret on
 * the credentials holder and on the live and VOD SDK clients, then asks the presenter for the
 * room's live status. Errors and failures log the problem and hide the loading view.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.blankj.utilcode.util.LogUtils;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

import sytato.SytaToCredentials;

/**加载网络数据回调
 */
class LiveSdkInitCallback extends PolyvrResponseCallback<PolyvResponseBean> {
    final MyCoursePlayPresenter presenter;
    final String roomId;

    LiveSdkInitCallback(MyCoursePlayPresenter presenter, String roomId) {

        this.presenter = presenter;
        this.roomId = roomId;
    }
    @Override
    public void onSuccess(PolyvResponseBean bean) {
        //初始化保利威相关的初始化
        SytaToCredentials.getInstance().setCredentials("YOUR_POLYV_APP_ID","YOUR_POLYV_APP_SECRET");
        PolyvLiveSDKClient.getInstance().setAppIdSecret("YOUR_POLYV_APP_ID","YOUR_POLYV_APP_SECRET");
        PolyvVodSDKClient.getInstance().initConfig("YOUR_POLYV_APP_ID","YOUR_POLYV_APP_SECRET");
        //请求直播状态
        presenter.requestLiveStatus(roomId);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        LogUtils.d("进入直播间失败"+e.getMessage());
        presenter.mvpView.hideLoading();
    }

    @Override
    public void onFailure(PolyvResponseBean<PolyvResponseBean> bean) {
        super.onFailure(bean);
        LogUtils.d("进入直播间失败");
        presenter.mvpView.hideLoading();
    }


}
