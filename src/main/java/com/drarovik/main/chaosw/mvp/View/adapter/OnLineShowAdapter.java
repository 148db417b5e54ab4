package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.model.OnLineBean;
import com.drarovik.main.chaosw.util.ObjectUtil;

import java.util.ArrayList;

/**
 * Online classes list, each row holding an inner list of lessons.
 */
public class OnLineShowAdapter extends BaseCommonAdapter<OnLineBean> {

    /**
     * Inner adapters tracked by row position, replaced with one for the current lessons when rebound.
     */
    private SparseArray<OnLineShowInnerAdapter> showInnerAdapters = new SparseArray<>();

    public OnLineShowAdapter(Context context, int layoutId) {
        super(context, layoutId, new ArrayList<>());
    }

    @Override
    protected void convert(ViewHolder viewHolder, OnLineBean item, int position) {
        viewHolder.setText(R.id.tv_title_onLine, item.getClass_name());
        viewHolder.setText(R.id.tv_time, "有效期至：" + item.getDeadline());
        RecyclerView recyclerView = viewHolder.getView(R.id.rv_innerOnLineShow);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Tests the bean itself, not its lesson list, so an empty lesson list still shows the
        // inner list.
        if (!ObjectUtil.isNullOrEmpty(item)) {
            recyclerView.setVisibility(View.VISIBLE);
            // Every bind attaches a fresh adapter for the current lessons; a divider is added on a
            // position's first bind, so a recycled view at a new position gets another divider.
            OnLineShowInnerAdapter adapter = new OnLineShowInnerAdapter(mContext, item.getLesson());
            recyclerView.setAdapter(adapter);
            if (showInnerAdapters.get(position) == null) {
                recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
            }
            showInnerAdapters.put(position, adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
