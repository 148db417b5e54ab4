/*
 * Binds a header row in the result page's delegate list. Each bound item gets the classify block
 * shown or hidden and the title text set. Both values are fixed at construction, so changing them
 * means building a new adapter.
 */
package com.drarovik.main.chaosw.topic;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.alibaba.android.vlayout.LayoutHelper;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseDelegateAdapter;

class ClassifyHeaderAdapter extends BaseDelegateAdapter {
   final TopicResultActivity activity;
    final  boolean classifyVisible;
    final String title;

    ClassifyHeaderAdapter(TopicResultActivity activity,Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewTypeItem, boolean classifyVisible, String title) {
        super(context, layoutHelper, layoutId, count, viewTypeItem);
        this.activity = activity;
        this.classifyVisible = classifyVisible;
        this.title = title;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base binding runs first, and the header-specific visibility and title are applied
        // after it.
        super.onBindViewHolder(holder, position);
        holder.setVisible(R.id.ll_sheet_classify, classifyVisible);
        holder.setText(R.id.tv_title, title);
    }

}
