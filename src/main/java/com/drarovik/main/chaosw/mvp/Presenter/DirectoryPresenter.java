/*
 * Holds the lesson list for a course's directory view. setDatas replaces the list from a loaded
 * course detail, marks the current lesson in the adapter and refreshes the view.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IDirectoryView;
import com.drarovik.main.chaosw.mvp.model.CourseDetails;
import com.drarovik.main.chaosw.mvp.model.LessonsBean;

import java.util.ArrayList;
import java.util.List;

public class DirectoryPresenter extends BasePresenter<IDirectoryView> {
    public List<LessonsBean> lessons = new ArrayList<>();
    public CourseDetails courseDetails;

    public DirectoryPresenter(IDirectoryView mvpView) {
        super(mvpView);
    }

    /**
     * courseDetails and its lessons must be non-null. The list is cleared before adding, so
     * repeated calls don't duplicate lessons.
     */
    public void setDatas(CourseDetails courseDetails) {
        this.courseDetails = courseDetails;
        com.blankj.utilcode.util.LogUtils.d("课程列表数据：" + courseDetails.getLessons().size());
        lessons.clear();
        lessons.addAll(courseDetails.getLessons());
        mvpView.getAdapter().setClickPosition(courseDetails.getCurrent_lesson_id());
        mvpView.refreshAdapter();
    }
}
