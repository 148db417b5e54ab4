/*
 * Binds coupon cards for one status tab, chosen by the filter string given at construction: 待使用,
 * 已使用 or 已过期. All three show the amount, minimum spend, type and validity text the same way. They
 * differ in the status stamp and background: unused coupons hide the stamp, while used and expired
 * ones get a stamp image and a grey card.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.model.Coupons;

import java.util.List;

public class CouponsAdapter extends BaseCommonAdapter<Coupons> {
    /**
     * Status filter compared by equals with the three labels; any other value, including the null
     * left by the three-argument constructor, matches no branch, so nothing is bound.
     */
    private String mParam1;

    public CouponsAdapter(Context context, int layoutId, List<Coupons> datas,String param1) {
        super(context, layoutId, datas);
        mParam1 = param1;
    }

    @Override
    protected void convert(ViewHolder holder, Coupons coupons, int position) {
        // equals is called on the literal, so a null filter is compared without throwing.
        if("待使用".equals(mParam1)){
            holder.setText(R.id.tv_price, coupons.getAmount()+"");
            // An amount of 20 with a minimum of 100 shows as 20 and 满100可用.
            holder.setText(R.id.tv_full, "满"+coupons.getMin_use_price()+"可用");
            holder.setText(R.id.tv_class,coupons.getType_name());
            holder.setText(R.id.tv_time,"有效期："+coupons.getTime_text());
            holder.getView(R.id.iv_zt).setVisibility(View.GONE);
            holder.getView(R.id.rl).setBackground(mContext.getResources().getDrawable(R.drawable.youhuiquanweixuanzhong));
        }
        if("已使用".equals(mParam1)){
            holder.setText(R.id.tv_price, coupons.getAmount()+"");
            holder.setText(R.id.tv_full, "满"+coupons.getMin_use_price()+"可用");
            holder.setText(R.id.tv_class, coupons.getType_name());
            holder.setText(R.id.tv_time,"有效期："+coupons.getTime_text());
            holder.setImageResource(R.id.iv_zt, R.drawable.yishiyong);
            holder.getView(R.id.rl).setBackground(mContext.getResources().getDrawable(R.drawable.huiseyouhuiquan));
        }
        if("已过期".equals(mParam1)){
            holder.setText(R.id.tv_price, coupons.getAmount()+"");
            holder.setText(R.id.tv_full, "满"+coupons.getMin_use_price()+"可用");
            holder.setText(R.id.tv_class,coupons.getType_name());
            holder.setText(R.id.tv_time,"有效期："+coupons.getTime_text());
            holder.setImageResource(R.id.iv_zt,R.drawable.yiguoqi);
            holder.getView(R.id.rl).setBackground(mContext.getResources().getDrawable(R.drawable.huiseyouhuiquan));
        }
    }

    public CouponsAdapter(Context context, int layoutId, List<Coupons> datas) {
        super(context, layoutId, datas);
    }
}
