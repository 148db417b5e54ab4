/*
 * Adapts a BaseCommonAdapter to a single-layout RecyclerView item delegate: every item uses
 * layoutId, and binding is forwarded to adapter.convert with any exception logged instead of
 * thrown.
 */
package com.drarovik.main.chaosw.base;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.blankj.utilcode.util.LogUtils;

class AdapterItemWrapper implements ItemViewDelegate {
    final BaseCommonAdapter adapter;
    final int layoutId;

    AdapterItemWrapper(BaseCommonAdapter adapter, int layoutId) {
        this.adapter = adapter;
        this.layoutId = layoutId;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        //防止异常抛出终止程序
        try {
            // Catching here means a failing bind leaves that row as it was instead of ending the
            // app; the message may be null, so String.valueOf logs it as "null".
            adapter.convert(holder, o, position);
        } catch (Exception e) {
            LogUtils.d(String.valueOf(e.getMessage()));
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
