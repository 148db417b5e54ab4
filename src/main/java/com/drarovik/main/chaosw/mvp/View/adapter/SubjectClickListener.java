/*
 * Handles a tap on one class in SujiectPopwAdapter. It stores the class id in checkPosition and
 * then notifies the optional checkedChanged callback. Unlike the coupon listener, it does not call
 * notifyDataSetChanged itself.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.view.View;

import com.drarovik.main.chaosw.mvp.model.CourseDetails;

class SubjectClickListener implements View.OnClickListener {
    final SujiectPopwAdapter adapter;
    final CourseDetails.ClassesBean classesBean;
    SubjectClickListener(SujiectPopwAdapter adapter, CourseDetails.ClassesBean classesBean) {
        this.adapter = adapter;
        this.classesBean = classesBean;
    }

    @Override
    public void onClick(View view) {
        adapter.checkPosition = classesBean.getId();
        if (null != adapter.checkedChanged) {
            adapter.checkedChanged.onCheckedChanged(classesBean);
        }
    }
}
