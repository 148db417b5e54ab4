/*
 * ListView and Spinner counterpart of BaseCommonAdapter, with one LVAdapterItemWrapper delegate
 * built from the layout id. It has no mutators, so a caller that edits the list from getAll must
 * notify the adapter itself.
 */
package com.drarovik.main.chaosw.base;

import android.content.Context;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * ListView/Spinner adapter with one item layout; convert binds an item (LVAdapterItemWrapper).
 */
public abstract class BaseCommonLVAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public BaseCommonLVAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
        addItemViewDelegate(new LVAdapterItemWrapper(this, layoutId));
    }

    protected abstract void convert(ViewHolder viewHolder, T item, int position);

    /**
     * The live backing list, not a copy.
     */
    public List<T> getAll() {
        return mDatas;
    }

    public int getSize() {
        return mDatas.size();
    }
}
