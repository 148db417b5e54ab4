/*
 * RecyclerView adapter base with one item delegate, implementing the DataIO list operations on the
 * superclass's mDatas list. Each mutator changes mDatas and then calls notifyDataSetChanged, so
 * the whole list rebinds rather than single rows. Subclasses supply only convert and the layout
 * id.
 */
package com.drarovik.main.chaosw.base;

import android.content.Context;

import com.drarovik.main.chaosw.util.DataIO;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * RecyclerView adapter with one item layout; convert binds an item (AdapterItemWrapper).
 */
public abstract class BaseCommonAdapter<T> extends MultiItemTypeAdapter<T> implements DataIO<T> {
    /**
     * Kept for subclasses; the same id is also handed to the AdapterItemWrapper.
     */
    protected int mLayoutId;

    public BaseCommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
        // The only delegate this constructor registers.
        addItemViewDelegate(new AdapterItemWrapper(this, layoutId));
    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    @Override
    public void add(T data) {
        mDatas.add(data);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<T> data) {
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void addAllAt(int position, List<T> data) {
        // position must lie in 0..size, else List.addAll throws IndexOutOfBoundsException.
        mDatas.addAll(position, data);
        notifyDataSetChanged();
    }

    @Override
    public void addAt(int position, T data) {
        mDatas.add(position, data);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean contains(T data) {
        return mDatas.contains(data);
    }

    @Override
    public T get(int position) {
        // A position past the end gives null instead of throwing: get(5) on 3 items returns null.
        // A negative position still reaches List.get and throws.
        return position < mDatas.size() ? mDatas.get(position) : null;
    }

    @Override
    public List<T> getAll() {
        // The live backing list, so changes made through it skip notifyDataSetChanged.
        return mDatas;
    }

    @Override
    public int getSize() {
        return mDatas.size();
    }

    @Override
    public void remove(T data) {
        mDatas.remove(data);
        notifyDataSetChanged();
    }

    @Override
    public void removeAll(List<T> datas) {
        mDatas.removeAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void removeAt(int position) {
        // An int position selects List.remove(int), removing by index; remove(T) above removes the
        // first equal element.
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void replace(T oldData, T newData) {
        // If oldData is absent, indexOf gives -1 and List.set throws IndexOutOfBoundsException.
        // With duplicates only the first match is replaced.
        replaceAt(mDatas.indexOf(oldData), newData);
    }

    @Override
    public void replaceAll(List<T> data) {
        // A null list just empties the adapter: replaceAll(null) leaves size 0.
        mDatas.clear();
        if (data != null)
            mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void replaceAt(int position, T data) {
        mDatas.set(position, data);
        notifyDataSetChanged();
    }
}
