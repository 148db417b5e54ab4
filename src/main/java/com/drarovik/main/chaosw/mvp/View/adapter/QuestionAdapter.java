/*
 * Lists question bank products with price, paper count, chapter question count and validity in
 * months, and routes a buy tap to one of two screens depending on whether the product is general.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.View.activity.ProductDetailActivity;
import com.drarovik.main.chaosw.mvp.View.activity.SelectProductSubjectActivity;
import com.drarovik.main.chaosw.mvp.model.ProductInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * explain:题库产品适配器
 */
public class QuestionAdapter extends BaseCommonAdapter<ProductInfoBean> {

    public QuestionAdapter(Context context, List<ProductInfoBean> datas) {
        super(context, R.layout.question_iten2, datas);
    }

    public QuestionAdapter(Context context) {
        super(context, R.layout.question_iten2, new ArrayList<>());

    }

    @Override
    protected void convert(ViewHolder viewHolder, final ProductInfoBean item, int position) {
        viewHolder.setText(R.id.tv_title, item.getName());
        // The price is appended after the ¥ sign as-is, with no formatting applied here.
        viewHolder.setText(R.id.tv_price, "¥" + item.getPrice());
        viewHolder.setText(R.id.tv_num, "试题套数：" + item.getPaper_num() + "套");
        viewHolder.setText(R.id.tv_section_num, "章节题数：" + item.getSection_num() + "题");
        viewHolder.setText(R.id.tv_validity, "有效期：" + item.getValidity() + "个月");
        viewHolder.setOnClickListener(R.id.btn_buy, v -> {
            // General products go to subject selection first; others open the product detail
            // screen directly.
            if (item.isGeneral()) {
                SelectProductSubjectActivity.startAction(mContext, item, false);
            } else {
                ProductDetailActivity.startAction(item, mContext, false);
            }
        });
    }
}
