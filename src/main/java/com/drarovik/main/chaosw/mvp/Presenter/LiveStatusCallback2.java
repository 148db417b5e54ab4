package com.drarovik.main.chaosw.mvp.Presenter;

import com.blankj.utilcode.util.LogUtils;
import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.drarovik.main.chaosw.live.watch.PolyvCloudClassHomeActivity;

/**
 * Second step of entering a live room: reads the live status for liveId and opens the cloud class
 * screen. The loading indicator is hidden on success, error or failure.
 */
class LiveStatusCallback2 extends PolyvrResponseCallback<PolyvLiveStatusVO> {
    final OnLinePresenter presenter;
    final String liveId;

    LiveStatusCallback2(OnLinePresenter presenter, String str) {
        super();
        this.presenter = presenter;
        this.liveId = str;
    }

    public void onSuccess(PolyvLiveStatusVO polyvlivestatusvo) {
        boolean isAlone;
        // The status data is split on commas, and its second field decides isAlone. For "x,alone"
        // isAlone is true, and for "x,other" it is false. Data without a comma makes index 1
        // throw.
        isAlone = "alone".equals(polyvlivestatusvo.getData().split(",")[1]);
        LogUtils.d("成功");
        PolyvCloudClassHomeActivity.startActivityForLive(presenter.mvpView.getActivity(), liveId, "YOUR_USER_ID", isAlone);
        // The loading indicator is hidden only after the live screen has been started.
        presenter.mvpView.hideLoading();
    }


    public void onError(Throwable throwable) {
        super.onError(throwable);
        LogUtils.d("进入直播间失败");
        presenter.mvpView.hideLoading();
    }

    public void onFailure(PolyvResponseBean<PolyvLiveStatusVO> polyvresponsebean) {
        super.onFailure(polyvresponsebean);
        LogUtils.d("进入直播间失败");
        presenter.mvpView.hideLoading();
    }
}
