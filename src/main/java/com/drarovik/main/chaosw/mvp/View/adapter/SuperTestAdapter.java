/*
 * Builds a two-level test picker. Each row shows a category name, an optional icon and a
 * three-column grid of child tests handled by TestCategoryAdapter. The selection lives in the
 * public checkId and checkName fields, which the child adapters read to highlight and write on
 * tap. Child adapters are cached per row position, so rebinding reuses them.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.model.CommonBean;
import com.drarovik.main.chaosw.util.ObjectUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class SuperTestAdapter extends BaseCommonAdapter<CommonBean> {
    /**
     * Child adapters highlight the child whose id equals this value and overwrite it on tap,
     * together with checkName.
     */
    public String checkId;
    public String checkName;
    /**
     * Passed to every child adapter.
     */
    private boolean clickok;
    /**
     * Keyed by parent row position, so each position reuses the same child adapter across binds.
     */
    private SparseArray<TestCategoryAdapter> childrenAdapters = new SparseArray<>();
    /**
     * Optional. When set, it is handed to the child adapters, which then refresh that
     * RecyclerView's adapter instead of this one.
     */
    private WeakReference<RecyclerView> recyclerViewWeakReference;

    public SuperTestAdapter(Context context, List<CommonBean> datas, boolean clickok) {
        super(context, R.layout.popw_iten1, datas);
        this.clickok = clickok;

    }

    public SuperTestAdapter(Context context, List<CommonBean> datas, String testId, boolean clickok, RecyclerView rv) {
        super(context, R.layout.popw_iten1, datas);
        this.checkId = testId;
        this.clickok = clickok;
        recyclerViewWeakReference = new WeakReference<>(rv);
        System.out.println(recyclerViewWeakReference);

    }

    public SuperTestAdapter(Context context, List<CommonBean> datas, String testId, boolean clickok) {
        super(context, R.layout.popw_iten1, datas);
        this.checkId = testId;
        this.clickok = clickok;


    }

    @Override
    protected void convert(ViewHolder holder, CommonBean item, int position) {
        holder.setText(R.id.tv_test, item.getName());
        // The icon is hidden when there is no link, so a recycled row does not show the previous
        // row's icon.
        if (ObjectUtil.isNullOrEmpty(item.getIcon_link())){
            holder.setVisible(R.id.iv_icon, false);
        }else{
            holder.setVisible(R.id.iv_icon, true);
            Glide.with(mContext)
                    .load(item.getIcon_link())
                    .into((ImageView) holder.getView(R.id.iv_icon));
        }
        RecyclerView rv = holder.getView(R.id.rc_ite1);
        // A new three-column grid manager is set on every bind.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Rows without children get no grid adapter.
        if (!ObjectUtil.isNullOrEmpty(item.getChildren())) {
            if (childrenAdapters.get(position) == null) {
                TestCategoryAdapter mAdapter;
                if (recyclerViewWeakReference != null) {
                    mAdapter = new TestCategoryAdapter(mContext, clickok, this, item.getChildren(), recyclerViewWeakReference);
                } else {
                    mAdapter = new TestCategoryAdapter(mContext, clickok, this, item.getChildren());
                }
                rv.setAdapter(mAdapter);
                childrenAdapters.put(position, mAdapter);
            } else {
                // A cached adapter is reattached to rv, since a recycled row may have shown another
                // position's children.
                rv.setAdapter(childrenAdapters.get(position));
                childrenAdapters.get(position).notifyDataSetChanged();
            }


        } else {
            // Clearing the adapter removes any grid left in a recycled row.
            rv.setAdapter(null);
        }

    }
}
