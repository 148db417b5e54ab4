/*
 * Fills the ranking card of the result page from the activity's result event. It shows the top
 * score with a "分" suffix and the user's place written as rank over number ranked.
 */
package com.drarovik.main.chaosw.topic;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.alibaba.android.vlayout.LayoutHelper;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseDelegateAdapter;

class RankingAdapter extends BaseDelegateAdapter {
   final TopicResultActivity activity;

    RankingAdapter(TopicResultActivity activity, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewTypeItem) {
        super(context, layoutHelper, layoutId, count, viewTypeItem);
        this.activity = activity;

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setText(R.id.tv_ranking_max, activity.getEvent().getTop_score() + "分");
        // For example, rank 3 among 50 ranked users shows as "3/50".
        holder.setText(R.id.tv_ranking_list, activity.getEvent().getMy_ranking() + "/" + activity.getEvent().getTotal_ranking());

    }
}
