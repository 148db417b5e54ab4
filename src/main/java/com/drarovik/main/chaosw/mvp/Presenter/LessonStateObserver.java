/*
 * Acts on the freshly fetched state of a lesson picked from the directory. State 0 replaces the
 * directory entry at the given position with the fetched lesson, then asks the presenter for its
 * play url using the lesson's already-watched time. Any other state goes to the presenter's
 * setLessonView.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.activity.MyCoursePlayActivity;
import com.drarovik.main.chaosw.mvp.model.LessonsBean;
import com.drarovik.main.chaosw.net.BaseObserver;

/**
 * @function: 根据课程id和课时id获取课时状态
 */
class LessonStateObserver extends BaseObserver<LessonsBean> {

    final MyCoursePlayPresenter presenter;
    /**
     * The directory's copy of the lesson before the request; only its size is read.
     */
    final LessonsBean lesson;
    /**
     * Adapter position of the picked lesson, used both to replace the entry and for setLessonView.
     */
    final int position;

    LessonStateObserver(MyCoursePlayPresenter presenter, BaseView mvpView, boolean isShowProgress, LessonsBean lessonsBean, int position) {
        super(mvpView, isShowProgress);
        this.presenter = presenter;
        this.lesson = lessonsBean;
        this.position = position;
    }

    @Override
    protected void onSuccees(LessonsBean lessonsBean) {
        // Copied from the old entry so the replacement keeps the same size value.
        lessonsBean.size = lesson.size;
        if (lessonsBean.getState() == 0) {//免费听课
            //修改目录的状态
            ((MyCoursePlayActivity) presenter.mvpView.getActivity()).directoryFragment.getAdapter().replaceAt(position, lessonsBean);
            presenter.getPayUrl(lessonsBean.getId(), lessonsBean.getAlready_time());
        } else {
            presenter.setLessonView(lessonsBean, position);
        }
    }

    @Override
    protected void onFailure(String error) {

    }

    @Override
    protected void onFinish() {

    }
}
