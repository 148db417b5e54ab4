/*
 * Shows each exam pattern as a title and description row in a ListView adapter, with no click
 * handling of its own.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;

import com.zhy.adapter.abslistview.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonLVAdapter;
import com.drarovik.main.chaosw.mvp.model.PaperBean;

import java.util.ArrayList;
import java.util.List;

/**
 * explain:考试模式adapter
 */
public class PatternAdapter extends BaseCommonLVAdapter<PaperBean.PatternBean> {

    public PatternAdapter(Context context, List<PaperBean.PatternBean> datas) {
        super(context, R.layout.pattern_item, datas);
    }

    /**
     * Starts with an empty list for callers that supply patterns after construction.
     */
    public PatternAdapter(Context context) {
        super(context, R.layout.pattern_item, new ArrayList<>());
    }

    @Override
    protected void convert(ViewHolder viewHolder, PaperBean.PatternBean item, int position) {
        viewHolder.setText(R.id.tv_title, item.getTitle());
        viewHolder.setText(R.id.tv_content, item.getDescription());
    }
}
