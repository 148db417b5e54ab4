/*
 * Turns a resolved video address into an offline download for OfflineCourseDetailsPresenter. On
 * success the URL is written onto the grade-hour record for gradeHourId by
 * GradeHourDaoHelper.updateGradeHourUrl. Whatever that call returns is passed to
 * DownloadService.starDownloadTasks, and failures only show a toast.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.db.GradeHourDaoHelper;
import com.drarovik.main.chaosw.mvp.model.GetPlayUrl;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.service.DownloadService;

class DownloadUrlObserver extends BaseObserver<GetPlayUrl> {
    final OfflineCourseDetailsPresenter presenter;
    final long gradeHourId;

    DownloadUrlObserver(OfflineCourseDetailsPresenter presenter, BaseView view, boolean isShowLoading, boolean isRefresh, long gradeHourId) {
        super(view, isShowLoading, isRefresh);
        this.presenter = presenter;
        this.gradeHourId = gradeHourId;
    }

    @Override
    protected void onSuccees(GetPlayUrl getPlayUrl) {
        LogUtils.d("下载地址:" + getPlayUrl.getVideo_url());
        // The update's return value is what the service receives, so the URL is stored before the
        // download is started.
        DownloadService.starDownloadTasks(presenter.mvpView.getContext(),
                GradeHourDaoHelper.updateGradeHourUrl(getPlayUrl.getVideo_url(), gradeHourId));
    }

    @Override
    protected void onFailure(String message) {
        presenter.mvpView.Toast(message);
    }

    @Override
    protected void onFinish() {

    }
}
