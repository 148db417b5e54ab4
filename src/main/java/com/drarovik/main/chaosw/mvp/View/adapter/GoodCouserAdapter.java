/*
 * Binds each course list item to a row: title, rating shown both as text and as a read-only
 * whole-number star bar, learner count, price, teachers and a cover image loaded with Glide.
 * Tapping the row opens CourseDetailsActivity for that course.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.View.activity.CourseDetailsActivity;
import com.drarovik.main.chaosw.mvp.model.CourseHome;
import com.drarovik.main.chaosw.util.CustomRequestOption;
import com.drarovik.main.chaosw.util.StarBar;

import java.util.List;

public class GoodCouserAdapter extends BaseCommonAdapter<CourseHome.ClassBean.ListBean> {

    public GoodCouserAdapter(Context context, int layoutId, List<CourseHome.ClassBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CourseHome.ClassBean.ListBean bean, int position) {
        holder.setText(R.id.tv_title,bean.getName());
        // One integer rating feeds both the label and the star bar, so a rating of 4 gives "4分"
        // and a star mark of 4.
        holder.setText(R.id.tv_sorce,bean.getRating_int()+"分");
        ((StarBar)holder.getView(R.id.starBar)).setStarMark(bean.getRating_int());
        ((StarBar)holder.getView(R.id.starBar)).setIntegerMark(true);
        ((StarBar)holder.getView(R.id.starBar)).setIsClickable(false);

        holder.setText(R.id.tv_number,bean.getMember_num()+"人学过");
        holder.setText(R.id.tv_price,"¥ "+bean.getPrice());
        holder.setText(R.id.tv_teacher,"主讲老师："+bean.getTeachers());
        // CustomRequestOption.options gives the same Glide request options that the other image
        // adapters here use.
        Glide.with(mContext).load(bean.getImg()).apply(CustomRequestOption.options).into((ImageView) holder.getView(R.id.iv));
        // The listener is set again on each bind, replacing the one from the row's previous item,
        // so a recycled row opens the course it now shows. "0" is a fixed first argument, and the
        // id is turned into a string by concatenation.
        holder.itemView.setOnClickListener((View.OnClickListener) view -> CourseDetailsActivity.startAction(mContext, "0", bean.getImg(), bean.getId() + ""));
    }


}
