/*
 * Binds one row per entry of the event's site list. Each row shows name, item count, correct
 * count, accuracy text and the mastery label; SiteBean computes the last two.
 */
package com.drarovik.main.chaosw.topic;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.alibaba.android.vlayout.LayoutHelper;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseDelegateAdapter;

class SiteAdapter extends BaseDelegateAdapter {
   final TopicResultActivity activity;

    SiteAdapter(TopicResultActivity activity, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewTypeItem) {
        super(context, layoutHelper,layoutId, count, viewTypeItem);
        this.activity = activity;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // position indexes getSiteBeans() directly, so the constructor count must not exceed that
        // list's size.
        SiteBean bean = activity.getEvent().getSiteBeans().get(position);
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_total, "共" + bean.getItem_num() + "题");
        holder.setText(R.id.tv_correct, "做对" + bean.getCorrect() + "题");
        // The accuracy text comes from TopicUtil.getPercent through SiteBean.getAccuracy.
        holder.setText(R.id.tv_accuracy, "正确率"+bean.getAccuracy());
        holder.setText(R.id.tv_grasp, bean.getMasteryDegree());

    }
}
