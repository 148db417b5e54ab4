/*
 * Lists knowledge points with checkboxes for a stage assessment, keeping each point's checked
 * state on its bean so getCheckId and hasCheck read the selection straight from the data list.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.model.EvaluationSectionBean;

import java.util.ArrayList;

/**
 * explain:阶段测评的知识点adapter
 */
public class PhaseMeasurementAdaper extends BaseCommonAdapter<EvaluationSectionBean.KnowledgeBean> {

    public PhaseMeasurementAdaper(Context context) {
        super(context, R.layout.phasemeasurement_iten, new ArrayList<>());
    }

    /**
     * Joins the ids of checked points with commas in list order: checked ids 3 and 7 give "3,7",
     * and no checked point gives an empty string.
     */
    public String getCheckId() {
        StringBuilder sb = new StringBuilder();
        for (EvaluationSectionBean.KnowledgeBean kl : mDatas) {
            if (kl.isCheck()) {
                sb.append(kl.getId());
                sb.append(",");
            }
        }
        // Drops the trailing comma left after the last id; skipped when nothing was appended.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    public boolean hasCheck() {
        for (EvaluationSectionBean.KnowledgeBean kl : mDatas) {
            if (kl.isCheck()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void convert(ViewHolder viewHolder, EvaluationSectionBean.KnowledgeBean item, int position) {
        viewHolder.setText(R.id.tv_name, item.getTitle());
        viewHolder.setChecked(R.id.cb_check, item.isCheck());
        // The tap flips the bean first and then redraws the box from it, so the state survives
        // recycling because convert rebinds from item.isCheck.
        viewHolder.getView(R.id.cb_check).setOnClickListener(v -> {
            item.setCheck(!item.isCheck());
            viewHolder.setChecked(R.id.cb_check, item.isCheck());
        });
    }
}
