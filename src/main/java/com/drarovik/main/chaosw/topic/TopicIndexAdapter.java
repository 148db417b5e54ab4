/*
 * Binds numbered answer cells on the result page, colored by answer state. Tapping a cell opens
 * TopicActivity positioned at that question.
 */
package com.drarovik.main.chaosw.topic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.alibaba.android.vlayout.LayoutHelper;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseDelegateAdapter;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.widget.CircleTextImageView;

class TopicIndexAdapter extends BaseDelegateAdapter {
   final TopicResultActivity activity;

    TopicIndexAdapter(TopicResultActivity activity, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewTypeItem) {
        super(context, layoutHelper,layoutId, count, viewTypeItem);
        this.activity = activity;

    }


    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // position indexes the shared TopicClient topic list directly, so the count passed at
        // construction must not exceed its size.
        TopicBean bean = TopicClient.getInstance().getTopic().get(position);
        CircleTextImageView tv_index = (CircleTextImageView) holder.getView(R.id.tv_index);
        tv_index.setText("" + (position + 1));
        // Unanswered cells stay neutral even if isCorrect is set. Answered cells are correct- or
        // wrong-colored, following the same rules as SheetViewAdapter in showCorrect mode.
        if (ObjectUtil.isNullOrEmpty(bean.getUser_answer())) {
            tv_index.setFillColorResource(R.color.normal_bg);
        } else {
            if (bean.isCorrect()) {
                tv_index.setFillColorResource(R.color.correct_bg);
            } else {
                tv_index.setFillColorResource(R.color.wrong_bg);
            }
        }
        // The shared TopicClient is reconfigured before launch. URL, submit URL and pam are
        // cleared, the current index is set to the tapped position, the timer is reset to 0, the
        // mode is set to 13 and the dialog is turned off. The Intent carries no extras, so these
        // settings reach the activity only through the singleton.
        holder.itemView.setOnClickListener(view -> {
            TopicClient.getInstance().setUrl(null).setSubmit_url(null).setPam(null)
                    .setCurrentIndex(position).setTimer(0L).setMode(13).setDialog(false);
            activity.mContext.startActivity(new Intent(activity.mContext, TopicActivity.class));

        });
    }
}
