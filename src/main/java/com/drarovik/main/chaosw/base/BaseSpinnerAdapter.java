/*
 * List adapter that shows the names of CommonBean items, used for spinners. Without a layout it
 * uses the platform activity_list_item layout, and convert picks the text view id to match the
 * layout in use.
 */
package com.drarovik.main.chaosw.base;

import android.content.Context;

import com.zhy.adapter.abslistview.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.mvp.model.CommonBean;

import java.util.ArrayList;
import java.util.List;

public class BaseSpinnerAdapter extends BaseCommonLVAdapter<CommonBean> {

    public BaseSpinnerAdapter(Context context) {
        // The default layout uses the platform text1 id, which convert checks for.
        this(context, android.R.layout.activity_list_item, new ArrayList<>());
    }

    public BaseSpinnerAdapter(Context context, int layoutId) {
        this(context, layoutId, new ArrayList<>());
    }

    public BaseSpinnerAdapter(Context mContext, int mLayoutId, List<CommonBean> mData) {
        super(mContext, mLayoutId, mData);
    }

    @Override
    protected void convert(ViewHolder viewHolder, CommonBean value, int position) {
        // Any custom layout must contain a view with id tv_name.
        if (mLayoutId == android.R.layout.activity_list_item)
            viewHolder.setText(android.R.id.text1, value.getName());
        else
            viewHolder.setText(R.id.tv_name, value.getName());
    }

}
