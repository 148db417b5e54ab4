/*
 * Binds one row per site with its name, total question count, correct count, accuracy and mastery
 * degree. It sets no click handling.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.topic.SiteBean;

import java.util.List;

public class TestCentreViewAdapter extends BaseCommonAdapter<SiteBean>{

    public TestCentreViewAdapter(Context context, List<SiteBean> datas) {
        super(context, R.layout.testcentre_child_item, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SiteBean item, int position) {
        holder.setText(R.id.tv_name, item.getName());
        // The count is wrapped in a fixed prefix and suffix, so an item_num of 20 gives "共20题".
        holder.setText(R.id.tv_total, "共" + item.getItem_num() + "题");
        holder.setText(R.id.tv_correct, "做对" + item.getCorrect() + "题");
        holder.setText(R.id.tv_accuracy, "正确率" + item.getAccuracy());
        holder.setText(R.id.tv_grasp, item.getMasteryDegree());
    }
}
