/*
 * Renders coupons in a popup list, showing usable coupons when mParam1 is 可使用 and unusable ones
 * when it is 不可用; an item whose type does not match the current label gets no binding. Usable rows
 * highlight the coupon whose id equals selectedPosition and pass taps to CouponClickListener with
 * this adapter and the coupon, while unusable rows are drawn grey and get no click listener set
 * here.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.model.MakeSureOrder;

import java.util.List;

/**
 * 弹出框 ------》  优惠券适配器
 */
public class PopwindowCouponsAdapter extends BaseCommonAdapter<Object> {

    /**
     * Mode label matched exactly against 可使用 and 不可用; any other value leaves every row unbound.
     */
    String mParam1 = "可使用";
    public SelectedPosition mSelectedPosition;
    /**
     * Holds a coupon id, not a list position: convert compares it with bean.getId(), and -1 means
     * no coupon is highlighted.
     */
    public int selectedPosition = -1;
    public MakeSureOrder.CouponsBean couponsBean;


    @Override
    protected void convert(ViewHolder viewHolder, final Object item, int position) {
        if ("可使用".equals(mParam1) && item instanceof MakeSureOrder.CouponsBean) {
            MakeSureOrder.CouponsBean bean = (MakeSureOrder.CouponsBean) item;
            viewHolder.setText(R.id.tv_price, bean.getAmount() + "");
            viewHolder.setText(R.id.tv_full, "满" + bean.getMin_use_price() + "可用");
            viewHolder.setText(R.id.tv_class, bean.getType_name());
            viewHolder.setText(R.id.tv_time, "有效期：" + bean.getTime_text());
            viewHolder.getView(R.id.iv_zt).setVisibility(View.GONE);
            // Resets to the unselected background before the highlight check, since a recycled
            // holder may still carry the selected one.
            viewHolder.getView(R.id.rl).setBackground(mContext.getResources().getDrawable(R.drawable.youhuiquanweixuanzhong));
            if (selectedPosition == bean.getId()) {
                viewHolder.getView(R.id.rl).setBackground(mContext.getResources().getDrawable(R.drawable.youhuiquanxuanzhong));
            }
            viewHolder.itemView.setOnClickListener(new CouponClickListener(this, bean));

        }
        if ("不可用".equals(mParam1) && item instanceof MakeSureOrder.UncouponsBean) {
            viewHolder.getView(R.id.iv_zt).setVisibility(View.GONE);
            MakeSureOrder.UncouponsBean bean = (MakeSureOrder.UncouponsBean) item;
            viewHolder.setText(R.id.tv_price, bean.getAmount() + "");
            viewHolder.setText(R.id.tv_full, "满" + bean.getMin_use_price() + "可用");
            viewHolder.setText(R.id.tv_class, bean.getType_name());
            viewHolder.setText(R.id.tv_time, "有效期：" + bean.getTime_text());
            viewHolder.getView(R.id.rl).setBackground(mContext.getResources().getDrawable(R.drawable.huiseyouhuiquan));
        }
    }

    public PopwindowCouponsAdapter(Context context, int layoutId, List<Object> datas) {
        super(context, layoutId, datas);

    }


    /**
     * Stores the listener in mSelectedPosition; its method takes the coupon bean itself rather
     * than an index.
     */
    public void setSelectedPosition(SelectedPosition selectedPosition) {
        mSelectedPosition = selectedPosition;
    }

    public MakeSureOrder.CouponsBean getCouponsBean() {
        return couponsBean;
    }

    public int getSelectedPosition() {

        return selectedPosition;
    }

    public void setmParam1(String mParam1) {
        this.mParam1 = mParam1;
    }

    public interface SelectedPosition {
        void selectedPosition(MakeSureOrder.CouponsBean bean);
    }

}
