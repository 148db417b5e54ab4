/*
 * Binds review entries into rows showing the reviewer's name, time, like count, text and rounded
 * avatar. It attaches a GiveLikeClickListener, built with this adapter and the row's review, to
 * the like icon; setGiveLike stores a GiveLike callback for like actions.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.model.GetReview;

import java.util.List;

public class CouserEvaluationAdapter extends BaseCommonAdapter<GetReview> {

    public CouserEvaluationAdapter(Context context, int layoutId, List<GetReview> datas) {
        super(context, layoutId, datas);
    }
    public GiveLike giveLike;
    // 点赞回调
    public interface GiveLike {
         void setGiveLike(GetReview getReview);
    }
    public void setGiveLike(GiveLike giveLike) {
        this.giveLike = giveLike;
    }

    @Override
    protected void convert(ViewHolder holder, GetReview bean, int position) {

        holder.setText(R.id.tv_name,bean.getUser_show_name());
        holder.setText(R.id.tv_time,bean.getCreate_time());
        // The empty-string prefix turns the numeric like count into text for setText.
        holder.setText(R.id.tv_number,""+bean.getDigg());
        holder.setText(R.id.tv_content,bean.getContent());
        // An is_digg of 1 shows zan1 and 0 shows zan2; any other value sets neither, so a reused
        // row keeps its previous icon.
        if (bean.getIs_digg()==1){
            ((ImageView)holder.getView(R.id.iv_zan)).setImageResource(R.drawable.zan1);
        }
        if (bean.getIs_digg()==0){
            ((ImageView)holder.getView(R.id.iv_zan)).setImageResource(R.drawable.zan2);
        }
        // Avatars are drawn through transform RoundedCorners(45), with touxiang used as both placeholder and
        // error image.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(45)).placeholder(R.mipmap.touxiang).error(R.mipmap.touxiang);
        Glide.with(mContext).load(bean.getUser_avatar()).apply(options).into((ImageView) holder.getView(R.id.iv_head));

        // A new listener is attached on every bind, so a reused row never acts on the review it
        // showed before.
        holder.getView(R.id.iv_zan).setOnClickListener(new GiveLikeClickListener(this,bean));
    }
}
