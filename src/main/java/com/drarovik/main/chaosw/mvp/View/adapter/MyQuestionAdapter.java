/*
 * Lists practice question products with their name, question count, correct count and expiry date.
 * The right-hand button opens the subject selection screen for general products and the product
 * detail screen for all others, passing true in both cases.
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
 * 练习题
 */

public class MyQuestionAdapter extends BaseCommonAdapter<ProductInfoBean> {

    /**
     * Starts with the my_question_item layout and an empty list, so no rows show until data is
     * supplied.
     */
    public MyQuestionAdapter(Context context){
        this(context, R.layout.my_question_item,new ArrayList<>());
    }

    public MyQuestionAdapter(Context context, int layoutId, List<ProductInfoBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ProductInfoBean item, int position) {
        viewHolder.setText(R.id.tv_name,item.getName());
        viewHolder.setText(R.id.tv_num,"共"+item.getSection_num()+"题");
        viewHolder.setText(R.id.tv_section_num,"做对："+item.getRight_number()+"题");
        viewHolder.setText(R.id.tv_validity,"有效期至："+item.getEnd_time());
        // The lambda captures this bind's item, so a rebound row acts on its new bean.
        viewHolder.setOnClickListener(R.id.btn_right,view -> {
            if(item.isGeneral()){
                SelectProductSubjectActivity.startAction(mContext,item,true);
            }else {
                ProductDetailActivity.startAction(item,mContext,true);
            }
        });
    }
}
