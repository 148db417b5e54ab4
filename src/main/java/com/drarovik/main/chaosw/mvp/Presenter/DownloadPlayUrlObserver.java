/*
 * Receives a lesson's play URL for downloading and passes the lesson together with it to the
 * presenter's downloadAdDb. Its failure and finish hooks do nothing, so a failed request produces
 * no reaction here beyond what BaseObserver does.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.GetPlayUrl;
import com.drarovik.main.chaosw.mvp.model.LessonsBean;
import com.drarovik.main.chaosw.net.BaseObserver;

//下载播放地址观察器
class DownloadPlayUrlObserver extends BaseObserver<GetPlayUrl> {
    final BoughtDirectoryPresenter presenter;
    final LessonsBean lesson;

    DownloadPlayUrlObserver(BoughtDirectoryPresenter presenter, BaseView mvpView, boolean loadingView,
                            boolean isShow, LessonsBean lesson) {
        // The extra isShow flag goes to BaseObserver's three-argument constructor.
        super(mvpView, loadingView, isShow);
        this.presenter = presenter;
        this.lesson = lesson;
    }

    @Override
    protected void onSuccees(GetPlayUrl t) {
        presenter.downloadAdDb( lesson, t);
    }

    @Override
    protected void onFailure(String reason) {

    }

    @Override
    protected void onFinish() {

    }


}
