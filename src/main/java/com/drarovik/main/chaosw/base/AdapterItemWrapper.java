package com.drarovik.main.chaosw.base;

import c.k.a.b.a.a_2;
import c.k.a.b.a.c_2;

import com.blankj.utilcode.util.n;

/**
 * Passes item binding on to BaseCommonAdapter, accepting every item as its single view type.
 */
class AdapterItemWrapper implements a_2 {
    final BaseCommonAdapter adapter;
    final int layoutId;

    AdapterItemWrapper(BaseCommonAdapter adapter, int layoutId) {
        this.adapter = adapter;
        this.layoutId = layoutId;
    }

    @Override
    public void convert(c_2 holder, Object o, int position) {
        //防止异常抛出终止程序
        try {
            adapter.convert(holder, o, position);
        } catch (Exception e) {
            n.a(String.valueOf(e.getMessage()));
        }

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
