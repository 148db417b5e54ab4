/*
 * Logs the outcome of uploading a lesson's play position. Both callbacks only write a debug log
 * with the lesson id and time, so neither success nor failure changes the UI.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.HttpData;
import com.drarovik.main.chaosw.net.BaseObserver;

/**
 * @function: 上传播放记录
 */
class UploadPlayRecordObserver2 extends BaseObserver<HttpData> {

    final MyCoursePlayPresenter presenter;
    /**
     * The lesson id given to the constructor, kept for the log lines.
     */
    final String recordId;
    /**
     * Played time of the lesson, which both log lines label as milliseconds.
     */
    final long time; //课时已播放多少时间

    UploadPlayRecordObserver2(MyCoursePlayPresenter presenter, BaseView mvpView, boolean isShowProgress, String lesson_id, long timeL) {
        super(mvpView, isShowProgress);
        this.presenter = presenter;
        this.recordId = lesson_id;
        this.time = timeL;
    }

    @Override
    protected void onSuccees(HttpData httpdata) {
        com.blankj.utilcode.util.LogUtils.d("上传播放记录成功:\n课时id" + recordId
          + "\n时间(毫秒)L:" + time);
    }

    @Override
    protected void onFailure(String error) {
        com.blankj.utilcode.util.LogUtils.d("上传播放记录失败:\n课时id：" + recordId + "\n时间(毫秒)：" + time);
    }

    @Override
    protected void onFinish() {

    }
}
