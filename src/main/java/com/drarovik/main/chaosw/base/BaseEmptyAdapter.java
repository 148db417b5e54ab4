/*
 * Wraps an inner common adapter so a RecyclerView shows one placeholder row when the inner adapter
 * has no items and either an empty view or an empty layout id is set. Otherwise it forwards item
 * counts, view types, holder creation and binding to the inner adapter. It also implements DataIO
 * by editing the inner adapter's mDatas list directly and calling notifyDataSetChanged on this
 * wrapper, which is the adapter the RecyclerView observes. isEmpty is checked again in every
 * callback, so the placeholder appears or disappears as the list changes.
 */
package com.drarovik.main.chaosw.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.utils.WrapperUtils;

import com.drarovik.main.chaosw.util.DataIO;

import java.util.List;

public class BaseEmptyAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        DataIO<T> {

    private BaseCommonAdapter mInnerAdapter;

    /**
     * View type reported for the placeholder row while isEmpty holds; holder creation itself
     * branches on isEmpty, not on this value.
     */
    public static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;

    /**
     * Set either this view or mEmptyLayoutId; when both are set, onCreateViewHolder uses the view.
     */
    private View mEmptyView;
    /**
     * Zero means no layout id, which is how isEmpty tells that no placeholder is configured.
     */
    private int mEmptyLayoutId;

    public BaseEmptyAdapter(BaseCommonAdapter mInnerAdapter) {
        this.mInnerAdapter = mInnerAdapter;
    }

    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
    }

    public BaseEmptyAdapter(BaseCommonAdapter mInnerAdapter, View emptyView) {
        this.mInnerAdapter = mInnerAdapter;
        this.mEmptyView = emptyView;
    }

    public void setEmptyView(int emptyLayoutId) {
        this.mEmptyLayoutId = emptyLayoutId;
    }

    public BaseEmptyAdapter(BaseCommonAdapter mInnerAdapter, int emptyLayoutId) {
        this.mInnerAdapter = mInnerAdapter;
        this.mEmptyLayoutId = emptyLayoutId;
    }

    /**
     * True only when a placeholder is configured and the inner list is empty. With no view, layout
     * id 0 and an empty list it is false, so getItemCount returns 0 and nothing is drawn.
     */
    final boolean isEmpty() {
        return (mEmptyView != null || mEmptyLayoutId != 0) && mInnerAdapter.getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        // Exactly one row stands in for the placeholder; otherwise the inner count is passed
        // through.
        return isEmpty() ? 1 : mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isEmpty() ? ITEM_TYPE_EMPTY : mInnerAdapter.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Attachment goes to the inner adapter through WrapperUtils, together with a span-size
        // lookup built from this wrapper.
        WrapperUtils.onAttachedToRecyclerView(mInnerAdapter, recyclerView, new EmptyAdapterSpanSizeLookup(this));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder has no data, so binding position 0 through the inner adapter would read
        // an empty list.
        if (isEmpty())
            return;
        // The cast holds because inner rows are created by the inner adapter, which returns the
        // library ViewHolder.
        mInnerAdapter.onBindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isEmpty()) {
            // A supplied view takes precedence; otherwise the layout id is inflated into the
            // parent.
            return mEmptyView != null ? ViewHolder.createViewHolder(parent.getContext(), mEmptyView) :
                    ViewHolder.createViewHolder(parent.getContext(), parent, mEmptyLayoutId);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        mInnerAdapter.onViewAttachedToWindow(holder);
        // Only the placeholder holder is made full-span; inner holders keep their own span.
        if (isEmpty())
            WrapperUtils.setFullSpan(holder);
    }


    @Override
    public void add(T data) {
        // A full refresh rather than a ranged notify is used because adding the first item also
        // replaces the placeholder row.
        mInnerAdapter.mDatas.add(data);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<T> data) {
        mInnerAdapter.mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void addAllAt(int position, List<T> data) {
        mInnerAdapter.mDatas.addAll(position, data);
        notifyDataSetChanged();
    }

    @Override
    public void addAt(int position, T data) {
        mInnerAdapter.mDatas.add(position, data);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        // A null or already empty list is left untouched, but observers are still notified.
        if (mInnerAdapter.mDatas != null && mInnerAdapter.mDatas.size() > 0)
            mInnerAdapter.mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean contains(T data) {
        return mInnerAdapter.mDatas.contains(data);
    }

    @Override
    public T get(int position) {
        // Positions at or past the end give null instead of throwing; a negative position still
        // goes to List.get.
        return position < mInnerAdapter.mDatas.size() ?
                (T) mInnerAdapter.mDatas.get(position) :
                null;
    }

    @Override
    public List<T> getAll() {
        // Returns the inner list itself, so edits made through it do not trigger
        // notifyDataSetChanged.
        return mInnerAdapter.mDatas;
    }

    @Override
    public int getSize() {
        return mInnerAdapter.mDatas.size();
    }

    @Override
    public void remove(T data) {
        mInnerAdapter.mDatas.remove(data);
        notifyDataSetChanged();
    }

    @Override
    public void removeAll(List<T> datas) {
        mInnerAdapter.mDatas.removeAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void removeAt(int position) {
        mInnerAdapter.mDatas.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void replace(T oldData, T newData) {
        // If oldData is not in the list, indexOf returns -1 and the set call in replaceAt throws.
        int index = mInnerAdapter.mDatas.indexOf(oldData);
        replaceAt(index, newData);
    }

    @Override
    public void replaceAll(List<T> data) {
        // After clearing, a null argument leaves the list empty, so replaceAll(null) has the same
        // effect as clear().
        if (mInnerAdapter.mDatas.size() > 0)
            mInnerAdapter.mDatas.clear();
        if (data != null)
            mInnerAdapter.mDatas.addAll(data);
        else {
            mInnerAdapter.mDatas.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public void replaceAt(int position, T data) {
        mInnerAdapter.mDatas.set(position, data);
        notifyDataSetChanged();
    }

    /**
     * Exposes the wrapped adapter, whose mDatas list all the DataIO methods above change.
     */
    public BaseCommonAdapter getmInnerAdapter() {
        return mInnerAdapter;
    }
}
