/*
 * Lists topics with the paper name, the bracketed type name followed by the text, and the time. A
 * tap resets fields of the shared TopicClient and passes the whole list to TopicUtil.handleTopic.
 * It then sets the current index to the tapped position and starts TopicActivity.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.content.Intent;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.topic.TopicActivity;
import com.drarovik.main.chaosw.topic.TopicBean;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.topic.TopicUtil;

import java.util.ArrayList;

/**
 * 试题列表适配器
 */
public class TopicListAdapter extends BaseCommonAdapter<TopicBean> {

    public TopicListAdapter(Context context) {
        super(context, R.layout.topic_list_item, new ArrayList<>());
    }

    @Override
    protected void convert(ViewHolder holder, TopicBean item, int position) {
        holder.setText(R.id.tv_parent_name, item.getPaper_name());
        // For example, type "A" and text "B" give "[A]B".
        holder.setText(R.id.tv_name, "["+item.getType_name() +"]"+ item.getTextContent());
        holder.setText(R.id.tv_time, item.getTime());
        holder.itemView.setOnClickListener(view -> {
            // Clears the URL, params, submit URL, subject and record and turns the dialog off, so
            // settings from an earlier session do not carry over.
            TopicClient.getInstance()
                    .setIsUnified(1).setContinue(true).setUrl(null)
                    .setPam(null).setSubmit_url(null).setTimer(0L)
                    .setDialog(false).setSubjectId(null).setRecordId(null);
            // The whole list is passed, and only afterwards is the index set to the position
            // captured at bind time.
            TopicUtil.handleTopic(TopicClient.getInstance(), mDatas);
            TopicClient.getInstance().setCurrentIndex(position);
            mContext.startActivity(new Intent(mContext, TopicActivity.class));
        });
    }
}
