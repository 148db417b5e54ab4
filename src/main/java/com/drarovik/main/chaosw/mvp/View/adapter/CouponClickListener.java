/*
 * Handles a tap on one coupon row of PopwindowCouponsAdapter. When the adapter's mParam1 equals
 * "可使用", it reports the coupon to the optional mSelectedPosition callback, stores its id and bean
 * as the adapter's selection, and redraws the list.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.view.View;

import com.drarovik.main.chaosw.mvp.model.MakeSureOrder;

class CouponClickListener implements View.OnClickListener {

    final PopwindowCouponsAdapter adapter;
    final MakeSureOrder.CouponsBean couponsBean;

    CouponClickListener(PopwindowCouponsAdapter adapter, MakeSureOrder.CouponsBean couponsBean) {
        this.adapter = adapter;
        this.couponsBean = couponsBean;
    }

    @Override
    public void onClick(View view) {
        // For any other mParam1 value the tap does nothing, so the selection stays as it was.
        if ("可使用".equals(adapter.mParam1)) {
            if (null != adapter.mSelectedPosition) {
                adapter.mSelectedPosition.selectedPosition(couponsBean);
            }
            adapter.selectedPosition = couponsBean.getId();
            adapter.couponsBean = couponsBean;
            adapter.notifyDataSetChanged();
        }
    }
}
