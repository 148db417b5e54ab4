/*
 * Binds recommended course cards on the result page, one per entry of the event's course list.
 * Each card shows image, name and price, and its buy button opens the course detail screen.
 */
package com.drarovik.main.chaosw.topic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseDelegateAdapter;
import com.drarovik.main.chaosw.mvp.View.activity.CourseDetailsActivity;
import com.drarovik.main.chaosw.mvp.model.TopicResultBean;
import com.drarovik.main.chaosw.util.CustomRequestOption;

class RecommendAdapter extends BaseDelegateAdapter {
   final TopicResultActivity activity;

    RecommendAdapter(TopicResultActivity activity, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewTypeItem) {
        super(context, layoutHelper,layoutId, count, viewTypeItem);
        this.activity = activity;  
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes getCourses() directly, so the count given to the constructor must not
        // exceed the number of courses, or get throws.
        super.onBindViewHolder(holder, position);

        //设置数据
        TopicResultBean.RecommendBean bean =  activity.getEvent().getCourses().get(position);
        // Glide loads the course image into iv_img with the shared CustomRequestOption options,
        // using the activity's context.
        Glide.with(activity.mContext).load(bean.getImg()).apply(CustomRequestOption.options).into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_price, bean.getPrice());
        // The listener captures this position's bean. The detail screen receives "1" for a package
        // and "0" otherwise, plus the image URL and the course id.
        holder.setOnClickListener(R.id.btn_buy, view -> CourseDetailsActivity.startAction(activity.mContext, bean.isPackage() ? "1" : "0", bean.getImg(), bean.getId()));

    }
}
