/*
 * Reads a live room's status and opens the live-watching activity for it. The second
 * comma-separated part of the status data chooses the isReplay flag passed along with the room id
 * and user id, and success, error and failure each hide the loading view.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.blankj.utilcode.util.LogUtils;
import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.drarovik.main.chaosw.live.watch.PolyvCloudClassHomeActivity;

/**加载网络数据回调
 */
class LiveStatusCallback extends PolyvrResponseCallback<PolyvLiveStatusVO> {
    final MyCoursePlayPresenter presenter;
    final String roomId;
    LiveStatusCallback(MyCoursePlayPresenter presenter, String roomId) {

        this.presenter = presenter;
        this.roomId = roomId;
    }

    @Override
    public void onSuccess(PolyvLiveStatusVO liveStatusVO) {

        //取状态数据中逗号后的第二段
        String Type = liveStatusVO.getData().split(",")[1];
        // Only the exact value "alone" marks a normal (non-PPT) live; anything else opens the cloud-class room.
        boolean isReplay = "alone".equals(Type);
        LogUtils.d("成功");
        //跳转直播画面
        PolyvCloudClassHomeActivity.startActivityForLive(presenter.mvpView.getActivity(),roomId,"YOUR_POLYV_USER_ID",isReplay);
        presenter.mvpView.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        LogUtils.d("进入直播间失败");
        presenter.mvpView.hideLoading();
    }

    @Override
    public void onFailure(PolyvResponseBean<PolyvLiveStatusVO> bean) {
        super.onFailure(bean);
        LogUtils.d("进入直播间失败");
        presenter.mvpView.hideLoading();
    }


}
