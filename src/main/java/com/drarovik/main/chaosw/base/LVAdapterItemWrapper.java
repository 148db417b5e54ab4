package com.drarovik.main.chaosw.base;

import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

/**
 * Gives a single layout for every list item and binds it through BaseCommonLVAdapter.convert;
 * isForViewType always returns true.
 */
class LVAdapterItemWrapper implements ItemViewDelegate{
    final BaseCommonLVAdapter adapter;
     final int layoutId;


    LVAdapterItemWrapper(BaseCommonLVAdapter adapter, int layoutId) {
        this.adapter = adapter;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemViewLayoutId() {
        return layoutId;
    }


    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        adapter.convert(holder, o, position);
    }

    @Override
    public boolean isForViewType(Object o, int position) {
        return true;
    }
}
