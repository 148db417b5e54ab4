/*
 * Binds the score summary card of the result page from the activity's result event and the shared
 * TopicClient topic list. The card holds a circular progress chart, counts of total, correct and
 * wrong answers, and the time spent when one is recorded.
 */
package com.drarovik.main.chaosw.topic;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.alibaba.android.vlayout.LayoutHelper;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseDelegateAdapter;
import com.drarovik.main.chaosw.widget.CircleProgress;

class ProgressAdapter extends BaseDelegateAdapter {
   final TopicResultActivity activity;

    ProgressAdapter(TopicResultActivity activity, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewTypeItem) {
        super(context, layoutHelper, layoutId, count, viewTypeItem);
        this.activity = activity;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A paper outside practice mode charts the user's score against the paper's full score.
        // Every other case charts correct answers against the total: a total of 20 with 5 errors
        // gives 15 of 20. The third setData argument is false in the first branch and true in the
        // second.
        if (activity.getEvent().is_paper && !TopicClient.getInstance().isPracticeMode()) {
            ((CircleProgress) holder.getView(R.id.progress)).setData(activity.getEvent().getUser_score(), activity.getEvent().getScore(), false,
                    ContextCompat.getColor(activity.mContext, R.color.colorPrimary),
                    ContextCompat.getColor(activity.mContext, R.color.colorAccent),
                    ContextCompat.getColor(activity.mContext, R.color.colorPrimary),
                    ContextCompat.getColor(activity.mContext, R.color.backgroundcolor));
        } else {
            ((CircleProgress) holder.getView(R.id.progress)).setData(activity.getEvent().getTotal() - activity.getEvent().getError(), activity.getEvent().getTotal(), true,
                    ContextCompat.getColor(activity.mContext, R.color.colorPrimary),
                    ContextCompat.getColor(activity.mContext, R.color.colorAccent),
                    ContextCompat.getColor(activity.mContext, R.color.colorPrimary),
                    ContextCompat.getColor(activity.mContext, R.color.backgroundcolor));
        }
        // The total shown here is the size of the topic list held by TopicClient, while the
        // correct and wrong counts come from the event. The three numbers only add up when both
        // sources agree.
        holder.setText(R.id.tv_total, "总计" + TopicClient.getInstance().getTopic().size() + "题");
        // The correct count is derived as total minus errors, the same value the non-paper chart
        // uses.
        holder.setText(R.id.tv_correct, "做对" + (activity.getEvent().getTotal() - activity.getEvent().getError()) + "题");
        holder.setText(R.id.tv_worng, "做错" + activity.getEvent().getError() + "题");
        // A time of zero or less hides the time label instead of showing a zero duration. Positive
        // values are formatted by TopicUtil.transferTime.
        if (activity.getEvent().getUser_time() > 0) {
            holder.setVisible(R.id.tv_time, true);
            holder.setText(R.id.tv_time, "用时：" + TopicUtil.transferTime(activity.getEvent().user_time));
        } else {
            holder.setVisible(R.id.tv_time, false);
        }
    }

}
