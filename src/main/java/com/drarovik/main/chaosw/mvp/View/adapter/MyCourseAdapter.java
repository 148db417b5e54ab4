/*
 * Binds each purchased course into a list row and routes taps on it. convert fills in the text,
 * the live marker, the agreement row and the play button. It then sets three click listeners, and
 * each one rechecks the same agreement fields before opening the agreement screen, the player or
 * the package list. Every listener reads the public isLoading flag, so setting it to true makes
 * all taps on all rows do nothing. statisticalNotAgreement scans the adapter's list on its own,
 * without any binding.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.View.activity.MyCoursePlayActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyPackageCourseActivity;
import com.drarovik.main.chaosw.mvp.View.activity.SignDetailsAgreementActivity;
import com.drarovik.main.chaosw.mvp.model.MyCourse;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.CustomRequestOption;
import com.drarovik.main.chaosw.util.ObjectUtil;

import java.util.List;

/**
 * 我的课程列表
 */

public class MyCourseAdapter extends BaseCommonAdapter<MyCourse> {
    /**
     * Values of MyCourse.getType() that pick where a row tap goes: CLASS opens the player and
     * PACKAGE opens the package course list.
     */
    public static final String CLASS = "class";
    public static final String PACKAGE = "package";
    /**
     * Read when a tap arrives, not when a row is bound, so changing it needs no rebind; while it
     * is true every listener returns at once.
     */
    public boolean isLoading = false;


    public MyCourseAdapter(Context context, int layoutId, List<MyCourse> data) {
        super(context, layoutId, data);
    }

    /**
     * Uses the default row layout couse_iten6, whose view ids convert relies on.
     */
    public MyCourseAdapter(Context context, List<MyCourse> data) {
        super(context, R.layout.couse_iten6 , data);
    }

    /**
     * 返回第一个未签署协议的课程，没有则返回 null
     */
    public MyCourse statisticalNotAgreement() {
        // Walks the list in order and returns the first hit, so with two unsigned courses the
        // earlier one wins. An empty list, or one where every course lacks an agreement or has
        // is_sign 1, yields null.
        for (MyCourse myCourse : mDatas) {
            if (myCourse.getAgreement()==null){
                continue;
            }
           // Any value other than 1 counts as unsigned, so is_sign 0 or 2 both return this course.
           if (myCourse.getAgreement().getIs_sign()!=1){
               return myCourse;
           }
        }
        return null;
    }

    @Override
    protected void convert(ViewHolder holder, final MyCourse myCourse, int position) {
        holder.setText(R.id.tv_title_ten6, myCourse.getName());
        holder.setText(R.id.tv_validity_ten6, "有效期至：" + myCourse.getDeadline());
        holder.setText(R.id.tv_plan_ten6, "学习进度：" + myCourse.getRate());
        holder.setText(R.id.tv_watch_ten6, "上次观看至：" + myCourse.getLesson_name());
        holder.setVisible(R.id.iv_current_live, myCourse.isLiveStatus());

        // A null agreement hides the whole agreement row; otherwise the row shows the signed or
        // unsigned state and the title wrapped in 《》.
        if (myCourse.getAgreement() == null) {
            holder.getView(R.id.ll_agreement6).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_agreement6).setVisibility(View.VISIBLE);
            if (myCourse.getAgreement().getIs_sign() != 1) {
                holder.setText(R.id.tv_state6, "未签署协议");
                holder.setText(R.id.tv_agreement6, "《" + myCourse.getAgreement().getTitle() + "》");
            } else {
                holder.setText(R.id.tv_state6, "已签署协议");
                holder.setText(R.id.tv_agreement6, "《" + myCourse.getAgreement().getTitle() + "》");
            }
        }

        // Package rows never show the play button here and only show or hide the last-watched
        // line. Other types show both only when a last lesson name exists. The relearn block below
        // can still make the button visible again.
        if (PACKAGE.equals(myCourse.getType())) {
            holder.getView(R.id.bt_ite6).setVisibility(View.GONE);
            if (ObjectUtil.isNullOrEmpty(myCourse.getLesson_name())) {
                holder.getView(R.id.tv_watch_ten6).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_watch_ten6).setVisibility(View.VISIBLE);
            }
        } else {
            if (ObjectUtil.isNullOrEmpty(myCourse.getLesson_name())) {
                holder.getView(R.id.tv_watch_ten6).setVisibility(View.GONE);
                holder.getView(R.id.bt_ite6).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_watch_ten6).setVisibility(View.VISIBLE);
                holder.getView(R.id.bt_ite6).setVisibility(View.VISIBLE);
            }
        }

        // Relearn states apply only to signed agreements with relearn qualification 1: 0 offers
        // applying, 1 is under review, 3 is rejected. State 2 keeps the layout text and the
        // visibility set above.
        TextView playButton = holder.getView(R.id.bt_ite6);
        // The layout's original button text is saved in a tag the first time this view is bound
        // and restored on every bind, because a recycled row would otherwise keep a relearn label
        // set for an earlier course.
        if (playButton.getTag(R.id.bt_ite6) == null) {
            playButton.setTag(R.id.bt_ite6, playButton.getText());
        }
        playButton.setText((CharSequence) playButton.getTag(R.id.bt_ite6));
        // Each branch repeats the null, qualification and sign tests before it checks is_relearn,
        // so short-circuiting lets a null agreement skip every branch.
        if (myCourse.getAgreement() != null && myCourse.getAgreement().getIs_relearn_qualification() == 1 && myCourse.getAgreement().getIs_sign() == 1 && myCourse.getAgreement().getIs_relearn() == 0) {
            holder.getView(R.id.bt_ite6).setVisibility(View.VISIBLE);
            holder.setText(R.id.bt_ite6, "申请重学");
        }else if(myCourse.getAgreement() != null && myCourse.getAgreement().getIs_relearn_qualification() == 1 && myCourse.getAgreement().getIs_sign() == 1 && myCourse.getAgreement().getIs_relearn() == 1){
            holder.getView(R.id.bt_ite6).setVisibility(View.VISIBLE);
            holder.setText(R.id.bt_ite6, "正在审核");
        }else if(myCourse.getAgreement() != null && myCourse.getAgreement().getIs_relearn_qualification() == 1 && myCourse.getAgreement().getIs_sign() == 1 && myCourse.getAgreement().getIs_relearn() == 2){

        }else if(myCourse.getAgreement() != null && myCourse.getAgreement().getIs_relearn_qualification() == 1 && myCourse.getAgreement().getIs_sign() == 1 && myCourse.getAgreement().getIs_relearn() == 3){
            holder.getView(R.id.bt_ite6).setVisibility(View.VISIBLE);
            holder.setText(R.id.bt_ite6, "审核拒绝");
        }

        // Loads the course cover into iv_ten6 with the shared request options.
        Glide.with(mContext).load(myCourse.getImg()).apply(CustomRequestOption.options).into((ImageView) holder.getView(R.id.iv_ten6));

        // Button taps follow the relearn state: 0 and 3 open the agreement screen titled 申请重学 with
        // the agreement log id, and 1 only shows a toast. State 2, and any course outside the
        // relearn rules, opens the player with the course's image, id, lesson, type and duration.
        holder.getView(R.id.bt_ite6).setOnClickListener((View view) -> {
            if (isLoading) {
                return;
            }
            if (myCourse.getAgreement() != null && myCourse.getAgreement().getIs_relearn_qualification() == 1 && myCourse.getAgreement().getIs_sign() == 1 && myCourse.getAgreement().getIs_relearn() == 0) {
                SignDetailsAgreementActivity.startSignDetailsAgreementActivity(mContext, "申请重学", "" + myCourse.getAgreement().getAgreement_log_id());
            }else if(myCourse.getAgreement() != null && myCourse.getAgreement().getIs_relearn_qualification() == 1 && myCourse.getAgreement().getIs_sign() == 1 && myCourse.getAgreement().getIs_relearn() == 1){

                AppToast.showToast("申请重学请求正在审核中");
            }else if(myCourse.getAgreement() != null && myCourse.getAgreement().getIs_relearn_qualification() == 1 && myCourse.getAgreement().getIs_sign() == 1 && myCourse.getAgreement().getIs_relearn() == 2){
                MyCoursePlayActivity.startAction(mContext, "" + myCourse.getImg(), "" + myCourse.getId(), myCourse.getLesson_id(), "" + myCourse.getType(), "" + myCourse.getDuration());
            }else if(myCourse.getAgreement() != null && myCourse.getAgreement().getIs_relearn_qualification() == 1 && myCourse.getAgreement().getIs_sign() == 1 && myCourse.getAgreement().getIs_relearn() == 3){
                SignDetailsAgreementActivity.startSignDetailsAgreementActivity(mContext, "申请重学", "" + myCourse.getAgreement().getAgreement_log_id());
            } else {
                MyCoursePlayActivity.startAction(mContext, "" + myCourse.getImg(), "" + myCourse.getId(), myCourse.getLesson_id(), "" + myCourse.getType(), "" + myCourse.getDuration());
            }
        });
        // Row taps use the same relearn routing as the button; outside it they branch on type:
        // class opens the player, package opens its course list by id and name, and any other type
        // does nothing.
        holder.itemView.setOnClickListener((View view) -> {
            if (isLoading) {
                return;
            }
            if (myCourse.getAgreement() != null && myCourse.getAgreement().getIs_relearn_qualification() == 1 && myCourse.getAgreement().getIs_sign() == 1 && myCourse.getAgreement().getIs_relearn() == 0) {
                SignDetailsAgreementActivity.startSignDetailsAgreementActivity(mContext, "申请重学", "" + myCourse.getAgreement().getAgreement_log_id());
            } else if(myCourse.getAgreement() != null && myCourse.getAgreement().getIs_relearn_qualification() == 1 && myCourse.getAgreement().getIs_sign() == 1 && myCourse.getAgreement().getIs_relearn() == 1){

                AppToast.showToast("申请重学请求正在审核中");
            }else if(myCourse.getAgreement() != null && myCourse.getAgreement().getIs_relearn_qualification() == 1 && myCourse.getAgreement().getIs_sign() == 1 && myCourse.getAgreement().getIs_relearn() == 2){
                MyCoursePlayActivity.startAction(mContext, "" + myCourse.getImg(), "" + myCourse.getId(), myCourse.getLesson_id(), "" + myCourse.getType(), "" + myCourse.getDuration());
            }else if(myCourse.getAgreement() != null && myCourse.getAgreement().getIs_relearn_qualification() == 1 && myCourse.getAgreement().getIs_sign() == 1 && myCourse.getAgreement().getIs_relearn() == 3){
                SignDetailsAgreementActivity.startSignDetailsAgreementActivity(mContext, "申请重学", "" + myCourse.getAgreement().getAgreement_log_id());
            }else if (CLASS.equals(myCourse.getType())) {
                MyCoursePlayActivity.startAction(mContext, "" + myCourse.getImg(), "" + myCourse.getId(), myCourse.getLesson_id(), "" + myCourse.getType(), "" + myCourse.getDuration());
            } else if (PACKAGE.equals(myCourse.getType())) {
                MyPackageCourseActivity.startAction(mContext, "" + myCourse.getId(), myCourse.getName());
            }
        });
        // Opens the agreement screen with the log id, titled 签署协议 when is_sign is not 1 and 协议详情
        // when it is; without an agreement a tap does nothing.
        holder.getView(R.id.ll_agreement6).setOnClickListener((View view) -> {
            if (isLoading) {
                return;
            }
            if (myCourse.getAgreement() != null) {
                if (myCourse.getAgreement().getIs_sign() != 1) {
                    SignDetailsAgreementActivity.startSignDetailsAgreementActivity(mContext, "签署协议", "" + myCourse.getAgreement().getAgreement_log_id());
                } else {
                    SignDetailsAgreementActivity.startSignDetailsAgreementActivity(mContext, "协议详情", "" + myCourse.getAgreement().getAgreement_log_id());
                }
            }
        });
    }
}
