/*
 * Shows each EvaluationSectionBean of the subject picker as a row with its title in tv_name.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;

import com.zhy.adapter.abslistview.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonLVAdapter;
import com.drarovik.main.chaosw.mvp.model.EvaluationSectionBean;

import java.util.List;

/**
 * Subject rows of the phase assessment's subject picker; the activity argument is not kept.
 */
class PhaseMeasurementSectionAdapter extends BaseCommonLVAdapter<EvaluationSectionBean> {

    PhaseMeasurementSectionAdapter(PhaseMeasurementActivity activity, Context context, int layoutId, List<EvaluationSectionBean> datas) {
        // Only the context, layout id and item list reach the base adapter.
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, EvaluationSectionBean item, int position) {
        // The title is set on every call, so a reused row never keeps an earlier subject's name.
        viewHolder.setText(R.id.tv_name, item.getTitle());
    }
}
