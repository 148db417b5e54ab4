/*
 * When the play URL for a learning record arrives, stores it on the record and opens
 * FullScreenActivity with that record, after logging the lesson id, watched length, lesson name
 * and URL. On failure the message is shown as a toast.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.activity.FullScreenActivity;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.mvp.model.GetPlayUrl;
import com.drarovik.main.chaosw.net.BaseObserver;

class PlayUrlObserver extends BaseObserver<GetPlayUrl> {
    final LearningPresenter presenter;

    final ClassRecord record;

    PlayUrlObserver(LearningPresenter presenter, BaseView baseView, boolean showloading, ClassRecord record) {
        super(baseView, showloading);
        this.presenter = presenter;
        this.record = record;
    }

    @Override
    protected void onSuccees(GetPlayUrl getPlayUrl) {
        com.blankj.utilcode.util.LogUtils.d("课时id：" + record.getLast_learn_lesson() + "\n已经看的长度：" + record.getLast_learn_time() + "\n课时名字：" + record.getLast_lesson_name() + "\n课程播放地址" + getPlayUrl.getVideo_url());
        // The URL must be set before startAction, because the record is what the activity
        // receives.
        record.setPayAddress(getPlayUrl.getVideo_url());
        FullScreenActivity.startAction(presenter.mvpView.getActivity(), record);
    }

    @Override
    protected void onFailure(String s) {
        presenter.mvpView.Toast(s);
    }

    @Override
    protected void onFinish() {

    }
}
