/*
 * Binds wrong-answer records: each row shows its error count and name, chooses a dot icon from the
 * name, and its look button opens TopicListActivity for that record.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.View.activity.TopicListActivity;
import com.drarovik.main.chaosw.mvp.model.WrongRecordBean;

import java.util.ArrayList;

public class WrongRecordAdapter extends BaseCommonAdapter<WrongRecordBean> {

    public WrongRecordAdapter(Context context) {
        super(context, R.layout.wrong_record_item, new ArrayList<>());
    }

    @Override
    protected void convert(ViewHolder holder, WrongRecordBean recordBean, int position) {
        holder.setText(R.id.tv_wrong_record_num, "做错" + recordBean.getError_count() + "道");
        holder.setText(R.id.tv_wrong_record_type, recordBean.getName());
        // The checks run in order, so a name containing both "章节" and "模拟" gets the first icon. A
        // name with neither gets the third icon, and a null name throws in contains.
        if (recordBean.getName().contains("章节")) {
            holder.setImageResource(R.id.iv_dot, R.drawable.zhangjietiku);
        } else if (recordBean.getName().contains("模拟")) {
            holder.setImageResource(R.id.iv_dot, R.drawable.monishiti);
        } else {
            holder.setImageResource(R.id.iv_dot, R.drawable.linianzhenti);
        }
        holder.setOnClickListener(R.id.btn_look, v -> TopicListActivity.startAction(mContext, 4, recordBean));
    }
}
