/*
 * Opens the lesson behind a note in full-screen playback. When the play url arrives, it builds a
 * ClassRecord from that url plus the note's duration and lesson name, both taken from the
 * presenter's myNotesEntity. It then starts FullScreenActivity with that record. A failure shows
 * the error.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.activity.FullScreenActivity;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.mvp.model.GetPlayUrl;
import com.drarovik.main.chaosw.net.BaseObserver;

/**
 * @function: 获取分集播放地址并全屏播放
 */
class ModifyNotesPlayObserver extends BaseObserver<GetPlayUrl> {

    final ModifyNotesPresenter presenter;
    ModifyNotesPlayObserver(ModifyNotesPresenter presenter, BaseView mvpView, boolean isShowProgress) {
        super(mvpView, isShowProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(GetPlayUrl getPlayUrl) {
        // Logs the lesson id, watched duration, lesson name and url. Like the record setup below,
        // it calls getLesson().getName(), so the note's lesson must be non-null.
        com.blankj.utilcode.util.LogUtils.d("课时id：" + presenter.myNotesEntity.getLesson_id()
          + "\n已经看的长度：" + presenter.myNotesEntity.getDuration()
          + "\n课时名字：" + presenter.myNotesEntity.getLesson().getName()
          + "\n课程播放地址" + getPlayUrl.getVideo_url());

        // A new ClassRecord holds just the url, last learn time and lesson name that the
        // full-screen screen receives.
        ClassRecord record = new ClassRecord();
        record.setPayAddress(getPlayUrl.getVideo_url());
        record.setLast_learn_time(presenter.myNotesEntity.getDuration());
        record.setLast_lesson_name(presenter.myNotesEntity.getLesson().getName());

        FullScreenActivity.startAction(presenter.mvpView.getActivity(), record);
    }

    @Override
    protected void onFailure(String error) {
        presenter.mvpView.Toast(error);
    }

    @Override
    protected void onFinish() {

    }
}
