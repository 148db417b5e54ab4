/*
 * Carries out a share once the server returns its Share content: shareType picks one of four
 * ShareUtils targets, and the share popup window, if there is one, is then dismissed. A failure
 * shows the reason and leaves the popup open.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.Share;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.ShareUtils;

//分享結果觀察器
class ShareResultObserver extends BaseObserver<Share> {
    final MyCoursePlayPresenter presenter;
    final String shareType;

    ShareResultObserver(MyCoursePlayPresenter presenter, BaseView mvpView, boolean loadingView, String shareType) {
        super(mvpView, loadingView);
        this.presenter = presenter;
        this.shareType = shareType;
    }

    @Override
    protected void onSuccees(Share t) {
        //分享QQ空间
        if ("QQSPACE".equals(shareType)) {
            ShareUtils.ShareQQspace(t, presenter.mvpView.getActivity());
        }
        //分享QQ
        if ("QQ".equals(shareType)) {
            ShareUtils.ShareQQ(t, presenter.mvpView.getActivity());
        }
        //分享微信好友
        if ("Wechat".equals(shareType)) {
            ShareUtils.ShareWechat(t, presenter.mvpView.getActivity());
        }
        //分享朋友圈
        if ("MOMENTS".equals(shareType)) {
            ShareUtils.ShareMoments(t, presenter.mvpView.getActivity());
        }
        //关闭分享PopupWindow
        if(presenter.mvpView.getCustomPopWindow() != null){
            presenter.mvpView.getCustomPopWindow().dissmiss();
        }


    }

    @Override
    protected void onFailure(String reason) {
        presenter.mvpView.Toast(reason);
    }

    @Override
    protected void onFinish() {

    }


}
