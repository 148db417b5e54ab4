/*
 * Binds a row of subject tabs and underlines the one at mClickPosition. Tapping a tab's text moves
 * the underline there, reports the subject to ChooseClassify and redraws.
 * ClassifyPopupWindowAdapter reads and writes the same position.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.model.CourseHome;

import java.util.List;

public class ClassifyCouserAdapter extends BaseCommonAdapter<CourseHome.SubjectBean> {

    /**
     * Adapter position of the selected tab, 0 by default so the first subject starts underlined.
     */
    public int mClickPosition = 0;
    public ChooseClassify chooseClassify;

    public ClassifyCouserAdapter(Context context, int layoutId, List<CourseHome.SubjectBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CourseHome.SubjectBean subjectBean, int position) {
        holder.setText(R.id.tv, subjectBean.getName());
        // The underline is hidden first because recycled holders may still show it.
        holder.getView(R.id.tv_xiahua).setVisibility(View.GONE);
        if (position == mClickPosition) {
            holder.getView(R.id.tv_xiahua).setVisibility(View.VISIBLE);
        }
        holder.getView(R.id.tv).setOnClickListener(v -> {
            mClickPosition = position;
            if (chooseClassify != null) {
                chooseClassify.ChooseClassify(subjectBean);
            }
            notifyDataSetChanged();
        });
    }

    public int getmClickPosition() {
        return mClickPosition;
    }

    /**
     * Unlike a tap, this does not redraw; the new underline shows on the next refresh.
     */
    public void setmClickPosition(int mClickPosition) {
        this.mClickPosition = mClickPosition;
    }

    public void setChooseClassify(ChooseClassify chooseClassify) {
        this.chooseClassify = chooseClassify;
    }

    public interface ChooseClassify {
        void ChooseClassify(CourseHome.SubjectBean subjectBean);
    }

}
