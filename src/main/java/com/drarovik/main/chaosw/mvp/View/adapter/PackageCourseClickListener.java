/*
 * Starts MyCoursePlayActivity for one class of a package course, passing its image, id, type and
 * duration as strings and its lesson id as an int.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.view.View;

import com.drarovik.main.chaosw.mvp.View.activity.MyCoursePlayActivity;
import com.drarovik.main.chaosw.mvp.model.MyPackageCourses;

/**
 * 套餐课程点击监听
 */
class PackageCourseClickListener implements View.OnClickListener {
    final MyPackageCourse2 adapter;
    final MyPackageCourses.ClassListBean classBean;

    PackageCourseClickListener(MyPackageCourse2 adapter, MyPackageCourses.ClassListBean classBean) {
        this.adapter = adapter;
        this.classBean = classBean;
    }

    @Override
    public void onClick(View v) {
        // Appending "" turns each value into text, and a null becomes "null". Integer.parseInt
        // throws on a null or non-numeric lesson id.
        MyCoursePlayActivity.startAction(adapter.mContext, classBean.getImg() + "", classBean.getId() + "", Integer.parseInt(classBean.getLesson_id()), classBean.getType() + "", classBean.getDuration() + "");
    }
}
