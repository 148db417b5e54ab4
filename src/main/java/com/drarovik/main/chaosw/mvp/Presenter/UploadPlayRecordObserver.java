/*
 * Reports the result of uploading a play record for FullScreenPresenter only through logging.
 * Success and failure each log the lesson id and play time, and nothing in the view or presenter
 * changes.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.mvp.model.HttpData;
import com.drarovik.main.chaosw.net.BaseObserver;

class UploadPlayRecordObserver extends BaseObserver<HttpData> {
    final FullScreenPresenter presenter;

    /**
     * The play time and record are kept only for the log lines.
     */
    final long playTime;
    final ClassRecord record;

    UploadPlayRecordObserver(FullScreenPresenter presenter, BaseView view, boolean showLoading, ClassRecord record, long playTime) {
        super(view, showLoading);
        this.presenter=presenter;
        this.record = record;
        this.playTime = playTime;
    }

    @Override
    protected void onSuccees(HttpData heepData) {
        com.blankj.utilcode.util.LogUtils.d("上传播放记录成功"+"lesson_id:"+record.getLast_learn_lesson()+"play_recording:" + playTime);

    }

    @Override
    protected void onFailure(String s) {
        com.blankj.utilcode.util.LogUtils.d("上传播放记录失败"+"lesson_id:"+record.getLast_learn_lesson()+"play_recording:" + playTime);
    }

    @Override
    protected void onFinish() {

    }
}
