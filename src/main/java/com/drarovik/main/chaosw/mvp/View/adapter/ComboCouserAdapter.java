/*
 * Binds package-course cards with name, rating as text and as a read-only whole-star StarBar,
 * learner count, price, teachers and a cover image loaded by Glide with the shared
 * CustomRequestOption options; tapping a card opens CourseDetailsActivity.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.View.activity.CourseDetailsActivity;
import com.drarovik.main.chaosw.mvp.model.PackageCoursBean;
import com.drarovik.main.chaosw.util.CustomRequestOption;
import com.drarovik.main.chaosw.util.StarBar;

import java.util.List;

/**
 * @Description: 课程套餐
 */
public class ComboCouserAdapter extends BaseCommonAdapter<PackageCoursBean> {

    public ComboCouserAdapter(Context context, int layoutId, List<PackageCoursBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PackageCoursBean packageCoursBean, int position) {
        holder.setText(R.id.tv_title, packageCoursBean.getName());
        // The same rating_int feeds the label and the bar, e.g. 4 gives 4分 and four stars.
        holder.setText(R.id.tv_sorce, packageCoursBean.getRating_int() + "分");
        ((StarBar) holder.getView(R.id.starBar)).setStarMark(packageCoursBean.getRating_int());
        ((StarBar) holder.getView(R.id.starBar)).setIntegerMark(true);
        ((StarBar) holder.getView(R.id.starBar)).setIsClickable(false);
        holder.setText(R.id.tv_number, packageCoursBean.getMember_num() + "人学过");
        holder.setText(R.id.tv_price, "¥" + packageCoursBean.getPrice());
        holder.setText(R.id.tv_teacher, "主讲老师：" + packageCoursBean.getTeachers());
        // Loading into the row's ImageView on each bind replaces any request left from the
        // recycled row.
        Glide.with(mContext).load(packageCoursBean.getImg()).apply(CustomRequestOption.options).into(((ImageView) holder.getView(R.id.iv)));
        holder.itemView.setOnClickListener(v -> {
            // Passes the string "1", the cover URL and the id turned into a string; what "1"
            // selects is decided by CourseDetailsActivity.
            CourseDetailsActivity.startAction(mContext, "1",packageCoursBean.getImg(),packageCoursBean.getId()+"");
        });
    }
}
