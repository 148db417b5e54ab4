package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.widget.ImageView;

import c.k.a.b.a.c_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.s;
import com.bumptech.glide.request.RequestOptions;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.model.GetReview;

import java.util.List;

/**
 * Review list adapter; the like icon reflects getIs_digg and hands the tap to
 * GiveLikeClickListener.
 */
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
    protected void convert(c_2 holder, GetReview bean, int position) {

        holder.a(R.id.tv_name,bean.getUser_show_name());
        holder.a(R.id.tv_time,bean.getCreate_time());
        holder.a(R.id.tv_number,""+bean.getDigg());
        holder.a(R.id.tv_content,bean.getContent());
        // Only the values 1 and 0 set an icon; any other value keeps whatever image the recycled
        // view had before.
        if (bean.getIs_digg()==1){
            ((ImageView)holder.a(R.id.iv_zan)).setImageResource(R.drawable.zan1);
        }
        if (bean.getIs_digg()==0){
            ((ImageView)holder.a(R.id.iv_zan)).setImageResource(R.drawable.zan2);
        }
        // Avatars are drawn through transform s(45), with touxiang used as both placeholder and
        // error image.
        RequestOptions options = RequestOptions.bitmapTransform(new s(45)).b(R.mipmap.touxiang).a(R.mipmap.touxiang);
        Glide.with(mContext).load(bean.getUser_avatar()).apply(options).into((ImageView) holder.a(R.id.iv_head));

        // A new listener is made on each bind so that it carries this row's review.
        holder.a(R.id.iv_zan).setOnClickListener(new GiveLikeClickListener(this,bean));
    }
}
