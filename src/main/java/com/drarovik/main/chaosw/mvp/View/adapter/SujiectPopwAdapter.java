/*
 * Shows course classes as checkboxes, where a box is checked when the item's id equals
 * checkPosition. Every click is handled by a SubjectClickListener built with this adapter and the
 * item. The checkedChanged callback is held publicly for other code to reach.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.model.CourseDetails;

import java.util.List;

public class SujiectPopwAdapter extends BaseCommonAdapter<CourseDetails.ClassesBean> {
    private boolean allIsCheck = false;
    /**
     * -1 means nothing is selected. It is compared against item ids, not list positions.
     */
    int checkPosition = -1;
    public CheckedChanged checkedChanged;

    public SujiectPopwAdapter(Context context, int layoutId, List<CourseDetails.ClassesBean> datas) {
        super(context, layoutId, datas);

    }

    public int getCheckPosition() {
        return checkPosition;
    }

    /**
     * Stores the flag and rebinds every row.
     */
    public void setNoCheck(boolean bo) {
        allIsCheck = bo;
        notifyDataSetChanged();
    }

    public interface CheckedChanged {
        void onCheckedChanged(CourseDetails.ClassesBean mData);
    }

    public void setOnCheckedChanged(CheckedChanged checkedChanged) {
        this.checkedChanged = checkedChanged;
    }

    @Override
    protected void convert(ViewHolder holder, CourseDetails.ClassesBean item, int position) {

        // The checked state is set in both branches, so a recycled checkbox never keeps the
        // previous row's state.
        if (item.getId() == checkPosition) {
            CheckBox cbIten = holder.getView(R.id.cb_iten);
            cbIten.setChecked(true);
        } else {
            CheckBox cbIten = holder.getView(R.id.cb_iten);
            cbIten.setChecked(false);
        }
        CheckBox cbIten = holder.getView(R.id.cb_iten);
        cbIten.setText(item.getName());
        holder.getView(R.id.cb_iten).setOnClickListener(new SubjectClickListener(this, item));
    }
}
