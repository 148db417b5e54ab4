/*
 * Binds each package course bean into a list row: name, progress rate, last watched lesson, a live
 * badge and a cover image loaded with Glide. The whole row and the last-watched button each get
 * their own listener, built from this adapter and the row's bean.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.model.MyPackageCourses;
import com.drarovik.main.chaosw.util.CustomRequestOption;
import com.drarovik.main.chaosw.util.ObjectUtil;

import java.util.List;

/**
 * 我的套餐课程
 */

public class MyPackageCourse2 extends BaseCommonAdapter<MyPackageCourses.ClassListBean> {


    public MyPackageCourse2(Context context, int layoutId, List<MyPackageCourses.ClassListBean> mDatas) {
        super(context, layoutId, mDatas);
    }

    /**
     * Binds one package course row; views hidden for a row with no last lesson are made
     * visible again here for a row that has one.
     */
    @Override
    protected void convert(ViewHolder holder, final MyPackageCourses.ClassListBean bean, int position) {

        holder.setText(R.id.tv_title_ten1, bean.getName());
        // The rate is appended as it comes, with no formatting or percent sign added.
        holder.setText(R.id.tv_plan_ten1, "学习进度：" + bean.getRate());

        holder.setText(R.id.tv_watch_ten1, "上次观看至：" + bean.getLesson_name());
        // The text is set before this check, so a row with no lesson name still carries the label
        // text while it is hidden.
        if (ObjectUtil.isNullOrEmpty(bean.getLesson_name())) {
            holder.getView(R.id.tv_watch_ten1).setVisibility(View.GONE);
            holder.getView(R.id.bt_ite1).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_watch_ten1).setVisibility(View.VISIBLE);
            holder.getView(R.id.bt_ite1).setVisibility(View.VISIBLE);
        }
        holder.setVisible(R.id.iv_current_live, bean.isLiveStatus());
        //直播课程显示直播图标，非直播课程隐藏
        Glide.with(mContext).load(bean.getImg())
                .apply(CustomRequestOption.options)
                .into((ImageView) holder.getView(R.id.iv_ten1));

        // Both listeners receive the bean rather than the position, so a click acts on the data
        // bound at that moment.
        holder.itemView.setOnClickListener(new PackageCoursePlayClickListener(this, bean));//课程播放

        holder.getView(R.id.bt_ite1).setOnClickListener(new PackageCourseClickListener(this, bean));//上次观看

    }

}
