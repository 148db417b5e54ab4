package com.drarovik.main.chaosw.base;

import c.k.a.a.a.a_2;

/**
 * Gives a single layout for every list item; isForViewType always returns true.
 */
class LVAdapterItemWrapper implements a_2{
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
    public boolean isForViewType(Object o, int position) {
        return true;
    }
}
