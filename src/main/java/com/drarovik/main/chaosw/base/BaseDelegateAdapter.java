/*
 * Fixed-size vlayout section: the layout helper, layout id, row count and view type are set once
 * in the constructor and never change. A different row count needs a new adapter. Every holder
 * inflates mLayoutId, and DelegateAdapter takes the section's arrangement from
 * onCreateLayoutHelper.
 */
package com.drarovik.main.chaosw.base;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * vlayout sub-adapter showing count items of one layout, under one view type, placed by its
 * LayoutHelper. Subclasses bind the rows in onBindViewHolder.
 */
public class BaseDelegateAdapter extends DelegateAdapter.Adapter<ViewHolder> {
    private final Context mContext;
    private final LayoutHelper mLayoutHelper;
    private final int mLayoutId;
    private final int mCount;
    /**
     * Returned for every position; onCreateViewHolder ignores viewType, so this value only tells
     * RecyclerView which holders it may recycle together.
     */
    private final int mViewTypeItem;

    public BaseDelegateAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewTypeItem) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mLayoutId = layoutId;
        this.mCount = count;
        this.mViewTypeItem = viewTypeItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    /**
     * Left empty, so a plain instance shows the inflated layout unbound.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }

    @Override
    public int getItemCount() {
        // Fixed at construction; a count of 1 gives a single-row section such as a header.
        return mCount;
    }
}
