/*
 * Plays a single lesson once its play url is fetched for the course play screen. already_time is
 * multiplied by 1000 before it reaches the activity's player, so 30 becomes 30000. The third
 * argument is always an empty string here.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.activity.MyCoursePlayActivity;
import com.drarovik.main.chaosw.mvp.model.GetPlayUrl;
import com.drarovik.main.chaosw.net.BaseObserver;

/**
 * @function: 获取分集播放地址并播放
 */
class PlayUrlObserver2 extends BaseObserver<GetPlayUrl> {

    final MyCoursePlayPresenter presenter;
    PlayUrlObserver2(MyCoursePlayPresenter presenter, BaseView mvpView, boolean isShowProgress) {
        super(mvpView, isShowProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(GetPlayUrl getPlayUrl) {
        //开始播放
        ((MyCoursePlayActivity) presenter.mvpView.getActivity()).playing(getPlayUrl.getVideo_url(), getPlayUrl.already_time * 1000, "");
    }

    @Override
    protected void onFailure(String error) {

    }

    @Override
    protected void onFinish() {

    }
}
