/*
 * Binds a single-choice list of teacher checkboxes whose items are either
 * CoursesPlay.YearBean.TeacherBean, keyed by teacher_id, or CourseDetails.TeachersBean, keyed by
 * id. selectionPosition holds the chosen key. A tap stores the new key, reports it through
 * CheckedChanged and redraws the list so only the matching box stays checked.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.model.CourseDetails;
import com.drarovik.main.chaosw.mvp.model.CoursesPlay;

import java.util.List;

/**
 * @Description: 切换老师
 */
public class ChobxTeacherAdapter extends BaseCommonAdapter<Object> {
    /**
     * Holds a teacher id, not a list position, and -1 checks no box; both item types compare
     * against this one value.
     */
    private int selectionPosition = -1;
    public CheckedChanged checkedChanged;

    public ChobxTeacherAdapter(Context context, int layoutId, List<Object> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Object coursesPlay, int position) {
        //不同的方式获取名字
        if (coursesPlay instanceof CoursesPlay.YearBean.TeacherBean) {
            CoursesPlay.YearBean.TeacherBean utilsBean = (CoursesPlay.YearBean.TeacherBean) coursesPlay;
            ((CheckBox) holder.getView(R.id.cb_teacher)).setChecked(false);
            if (selectionPosition == utilsBean.getTeacher_id()) {
                ((CheckBox) holder.getView(R.id.cb_teacher)).setChecked(true);
            }
            ((CheckBox) holder.getView(R.id.cb_teacher)).setText(utilsBean.getTeach_name());
            ((CheckBox) holder.getView(R.id.cb_teacher)).setOnClickListener(v -> {
                // The id is stored and the listener notified before the redraw, which clears the
                // box that was checked before.
                selectionPosition = utilsBean.getTeacher_id();
                if (checkedChanged != null) {
                    checkedChanged.onCheckedChanged(utilsBean.getTeacher_id());
                }
                notifyDataSetChanged();
            });
        }
        if(coursesPlay instanceof CourseDetails.TeachersBean){
            CourseDetails.TeachersBean utilsBean = (CourseDetails.TeachersBean) coursesPlay;
            ((CheckBox) holder.getView(R.id.cb_teacher)).setChecked(false);
            if (selectionPosition == utilsBean.getId()) {
                ((CheckBox) holder.getView(R.id.cb_teacher)).setChecked(true);
            }
            ((CheckBox) holder.getView(R.id.cb_teacher)).setText(utilsBean.getName());
            ((CheckBox) holder.getView(R.id.cb_teacher)).setOnClickListener(v -> {
                selectionPosition = utilsBean.getId();
                if (checkedChanged != null) {
                    checkedChanged.onCheckedChanged(utilsBean.getId());
                }
                notifyDataSetChanged();
            });
        }

    }

    public interface CheckedChanged {
        void onCheckedChanged(int id);
    }

    public void setOnCheckedChanged(CheckedChanged checkedChanged) {
        this.checkedChanged = checkedChanged;
    }

    /**
     * Preselects a teacher by id and redraws; -1 clears the choice.
     */
    public void setSelectionPosition(int selectionPosition) {
      this.selectionPosition = selectionPosition;
      notifyDataSetChanged();
    }
}
