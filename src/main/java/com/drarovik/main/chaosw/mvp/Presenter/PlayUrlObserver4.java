/*
 * Opens full-screen playback for one lesson. On success it copies the lesson's position and name,
 * plus the returned video url, into a new ClassRecord and starts FullScreenActivity with it. A
 * failure only shows a toast.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.activity.FullScreenActivity;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.mvp.model.GetPlayUrl;
import com.drarovik.main.chaosw.mvp.model.LessonsBean;
import com.drarovik.main.chaosw.net.BaseObserver;

class PlayUrlObserver4 extends BaseObserver<GetPlayUrl> {
    final LessonsBean lesson;
    final OnLinePresenter presenter;

    PlayUrlObserver4(OnLinePresenter presenter, BaseView baseview, boolean showLoading, LessonsBean lessonsbean) {
        super(baseview, showLoading);
        this.presenter = presenter;
        lesson = lessonsbean;
    }


    protected void onFailure(String s) {
        this.presenter.mvpView.Toast(s);
    }

    protected void onFinish() {
    }

    protected void onSuccees(GetPlayUrl getplayurl) {
        ClassRecord classrecord = new ClassRecord();
        // The last-learned lesson field takes the lesson's class_id, and the last-learn time takes
        // already_time.
        classrecord.setLast_learn_lesson(this.lesson.getClass_id());
        classrecord.setLast_learn_time(this.lesson.getAlready_time());
        classrecord.setLast_lesson_name(this.lesson.getName());
        classrecord.setPayAddress(getplayurl.getVideo_url());
        FullScreenActivity.startAction(this.presenter.mvpView.getActivity(), classrecord);
    }
}
