/*
 * Plays one class of a package course by starting MyCoursePlayActivity with its image, id, type
 * and duration as strings and its lesson id parsed to an int.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.view.View;

import com.drarovik.main.chaosw.mvp.View.activity.MyCoursePlayActivity;
import com.drarovik.main.chaosw.mvp.model.MyPackageCourses;

/**
 * 套餐课程播放点击监听
 */
class PackageCoursePlayClickListener implements View.OnClickListener {
    final MyPackageCourse2 adapter;
    final MyPackageCourses.ClassListBean classBean;

    PackageCoursePlayClickListener(MyPackageCourse2 adapter, MyPackageCourses.ClassListBean classBean) {
        this.adapter = adapter;
        this.classBean = classBean;
    }

    @Override
    public void onClick(View v) {
        // A lesson id such as "12" becomes 12. A null or non-numeric id throws
        // NumberFormatException, and the activity is not started.
        MyCoursePlayActivity.startAction(adapter.mContext, classBean.getImg() + "", classBean.getId() + "", Integer.parseInt(classBean.getLesson_id()), classBean.getType() + "", classBean.getDuration() + "");
    }
}
