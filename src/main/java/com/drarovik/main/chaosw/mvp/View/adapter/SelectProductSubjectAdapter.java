/*
 * Shows CommonBean names as text rows. Tapping a row opens ProductDetailActivity with the stored
 * product, the buy flag and that row's id. With the two-argument constructor productInfo stays
 * null, so taps do nothing.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.allen.library.SuperTextView;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.View.activity.ProductDetailActivity;
import com.drarovik.main.chaosw.mvp.model.CommonBean;
import com.drarovik.main.chaosw.mvp.model.ProductInfoBean;
import com.drarovik.main.chaosw.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectProductSubjectAdapter extends BaseCommonAdapter<CommonBean> {
    /**
     * The product passed to the detail screen on every tap, shared by all rows.
     */
    ProductInfoBean productInfo;
    boolean buy;

    /**
     * Starts with an empty list instead of caller data.
     */
    public SelectProductSubjectAdapter(Context context, ProductInfoBean productInfo, boolean buy) {
        super(context, R.layout.text_details, new ArrayList<CommonBean>());
        this.productInfo = productInfo;
        this.buy = buy;
    }

    public SelectProductSubjectAdapter(Context context, List<CommonBean> datas) {
        super(context, R.layout.text_details, datas);
    }

    public SelectProductSubjectAdapter(Context context, List<CommonBean> datas, ProductInfoBean productInfo, boolean buy) {
        super(context, R.layout.text_details, datas);
        this.productInfo = productInfo;
        this.buy = buy;

    }

    @Override
    protected void convert(ViewHolder holder, CommonBean item, int position) {
        SuperTextView stv_content = holder.getView(R.id.stv_content);
        stv_content.setLeftString(item.getName());
        stv_content.setOnClickListener(view -> {
            // Without product info the tap is ignored, so rows still render but open nothing.
            if (ObjectUtil.isNullOrEmpty(productInfo)) return;
            ProductDetailActivity.startAction(productInfo, mContext, buy, item.getId());

        });
    }
}
