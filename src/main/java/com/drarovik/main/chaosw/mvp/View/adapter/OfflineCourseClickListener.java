/*
 * Handles a click on one course row of OfflineCourseAdapter. In delete mode it toggles the Grade's
 * check flag through setisCheck and notifies the adapter's listener; otherwise it opens
 * OfflineCourseDetailsActivity for that grade. The Grade and holder are bound at construction.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.db.entity.Grade;
import com.drarovik.main.chaosw.mvp.View.activity.OfflineCourseDetailsActivity;

/**
 * 监听
 */

class OfflineCourseClickListener implements View.OnClickListener {
    final Grade grade;
    final ViewHolder holder;
    final OfflineCourseAdapter adapter;

    OfflineCourseClickListener(OfflineCourseAdapter adapter, ViewHolder holder, Grade grade) {
        this.adapter = adapter;
        this.holder = holder;
        this.grade = grade;
    }

    @Override
    public void onClick(View view) {
        if (adapter.isDelete) {
            // The new flag is the inverse of what the row's checkbox shows right now.
            if (((CheckBox)holder.getView(R.id.checkbox)).isChecked()) {
                grade.setisCheck(false);
            } else {
                grade.setisCheck(true);
            }
            if (adapter.onItemClickListener != null) {
                adapter.onItemClickListener.onItemClick();
            }
        } else {
            Intent intent = new Intent(adapter.mContext, OfflineCourseDetailsActivity.class);
            // Only the grade ID is sent, under the key gradeID, not the Grade object itself.
            intent.putExtra("gradeID",grade.getGradeID());
            adapter.mContext.startActivity(intent);
        }

    }
}
