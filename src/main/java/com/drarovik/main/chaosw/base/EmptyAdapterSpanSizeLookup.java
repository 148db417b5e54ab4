/*
 * Supplies grid span sizes for a BaseEmptyAdapter: while the adapter reports empty, a position
 * takes every column; otherwise the grid's existing lookup decides.
 */
package com.drarovik.main.chaosw.base;

import android.support.v7.widget.GridLayoutManager;

import com.zhy.adapter.recyclerview.utils.WrapperUtils;

class EmptyAdapterSpanSizeLookup implements WrapperUtils.SpanSizeCallback {
    final BaseEmptyAdapter adapter;

    EmptyAdapterSpanSizeLookup(BaseEmptyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup, int position) {
        // Example: on a 3-column grid an empty adapter gives 3, and with no existing lookup each
        // item takes 1 span.
        return adapter.isEmpty() ? gridLayoutManager.getSpanCount() : (spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1);
    }
}
