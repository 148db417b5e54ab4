/*
 * Sends playback progress for a class record to the server and hands the reply to
 * UploadPlayRecordObserver, together with the record and the raw position.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;

public class FullScreenPresenter extends BasePresenter<BaseView> {


    public FullScreenPresenter(BaseView fullScreenView) {
        super(fullScreenView);

    }

    //上传播放记录
   public void uploadPlayRecord(ClassRecord record, long position) {
        // position is divided by 1000 with integer division, so 95500 is sent as "95"; the
        // observer still gets the undivided value.
        addSubscribe(api.uploadPlayRecord(record.getLast_learn_lesson()+"", position/1000+"", record.getType(), record.getClass_id()+""), new UploadPlayRecordObserver(this, mvpView, false, record, position));
    }
}
