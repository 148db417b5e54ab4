/*
 * Binds the subjects as a popup grid that mirrors the tab strip of a ClassifyCouserAdapter. The
 * cell at that adapter's selected position gets the accent background and white text. A tap stores
 * the cell's position in the strip adapter before passing the subject to ChooseClassify.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.model.CourseHome;

import java.util.List;

public class ClassifyPopupWindowAdapter extends BaseCommonAdapter<CourseHome.SubjectBean> {

    public ClassifyCouserAdapter classifyCouserAdapter;
    public ChooseClassify chooseClassify;

    public ClassifyPopupWindowAdapter(Context context, int layoutId, List<CourseHome.SubjectBean> datas, ClassifyCouserAdapter classifyCouserAdapter) {
        super(context, layoutId, datas);
        this.classifyCouserAdapter = classifyCouserAdapter;
    }

    /**
     * Built without a strip adapter, no cell is highlighted and taps reach only the listener.
     */
    public ClassifyPopupWindowAdapter(Context context, int layoutId, List<CourseHome.SubjectBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CourseHome.SubjectBean subjectBean, int position) {
        holder.setText(R.id.tv4, subjectBean.getName());
        // The selected value is an adapter position, so both lists must hold the subjects in the
        // same order for the right cell to light up.
        if (classifyCouserAdapter != null && position == classifyCouserAdapter.getmClickPosition()) {
            holder.getView(R.id.tv4).setBackground(mContext.getResources().getDrawable(R.color.colorAccent));
            holder.setTextColorRes(R.id.tv4, R.color.white);
        }
        // The tap itself redraws neither list.
        holder.getView(R.id.tv4).setOnClickListener(v -> {
            if (classifyCouserAdapter != null) {
                classifyCouserAdapter.setmClickPosition(position);
            }
            if (chooseClassify != null) {
                chooseClassify.ChooseClassify(subjectBean);
            }
        });
    }

    public void setChooseClassify(ChooseClassify chooseClassify) {
        this.chooseClassify = chooseClassify;
    }

    public interface ChooseClassify {
        void ChooseClassify(CourseHome.SubjectBean subjectBean);
    }
}
