/*
 * Starts playback in CourseDetailsPresenter's view from a fetched play URL, passing the video
 * address and the resume position to oneStatePlaying. Errors show a toast.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.GetPlayUrl;
import com.drarovik.main.chaosw.net.BaseObserver;

class PlayUrlObserver3 extends BaseObserver<GetPlayUrl> {
    final CourseDetailsPresenter presenter;

    PlayUrlObserver3(CourseDetailsPresenter presenter, BaseView view, boolean isShowLoading) {
        super(view, isShowLoading);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(GetPlayUrl getPlayUrl) {
        // already_time is scaled by 1000 before it reaches the player; for example, 90 becomes
        // 90000.
        presenter.mvpView.oneStatePlaying(getPlayUrl.getVideo_url(), getPlayUrl.already_time * 1000);

    }

    @Override
    protected void onFailure(String message) {
        presenter.mvpView.Toast(message);
    }

    @Override
    protected void onFinish() {

    }
}
