/*
 * Renders child tests as buttons and highlights the one whose id equals the parent adapter's
 * checkId. On a tap it posts SwitchExamEvent when clickok is true. If the id is new, it writes the
 * parent's checkId and checkName and refreshes either the weakly referenced RecyclerView's adapter
 * or the parent adapter, so every grid redraws its highlight.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.allen.library.SuperButton;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.event.SwitchExamEvent;
import com.drarovik.main.chaosw.mvp.model.CommonBean;
import com.drarovik.main.chaosw.util.ObjectUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TestCategoryAdapter extends BaseCommonAdapter<CommonBean> {
    /**
     * The selection state is read from and written to this parent, so sibling grids share one
     * selection.
     */
    private SuperTestAdapter parentAdapter;
    private boolean clickok;
    private WeakReference<RecyclerView> recyclerViewWeakReference;

    public TestCategoryAdapter(Context context, boolean clickok, SuperTestAdapter parentAdapter, List<CommonBean> datas) {
        super(context, R.layout.normal_button, datas);
        this.clickok = clickok;
        this.parentAdapter = parentAdapter;
    }

    public TestCategoryAdapter(Context context, boolean clickok, SuperTestAdapter parentAdapter, List<CommonBean> datas, WeakReference<RecyclerView> recyclerViewWeakReference) {
        super(context, R.layout.normal_button, datas);
        this.clickok = clickok;
        this.parentAdapter = parentAdapter;
        this.recyclerViewWeakReference = recyclerViewWeakReference;
    }

    @Override
    protected void convert(ViewHolder holder, CommonBean item, int position) {
        SuperButton normal_button = holder.getView(R.id.normal_button);
        ViewGroup.MarginLayoutParams button_params = (ViewGroup.MarginLayoutParams) normal_button.getLayoutParams();
        // The margins are raw pixels: 0 on the left and 20 on the top, right and bottom.
        button_params.setMargins(0, 20, 20, 20);
        normal_button.requestLayout();
        normal_button.setText(item.getName());

        // An empty checkId highlights nothing. Item ids must be non-null because equals is called
        // on them.
        if (!ObjectUtil.isNullOrEmpty(parentAdapter.checkId) && item.getId().equals(parentAdapter.checkId)) {
            normal_button.setShapeStrokeColor(ContextCompat.getColor(mContext, R.color.colorPrimary)).setUseShape();
            normal_button.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            normal_button.setShapeStrokeColor(ContextCompat.getColor(mContext, R.color.gray)).setUseShape();
            normal_button.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
        normal_button.setOnClickListener(view -> {
            // The event is posted before the duplicate check, so tapping the already selected test
            // still posts it.
            if (clickok)
                EventBus.getDefault().post(new SwitchExamEvent(item));
            // Tapping the same id changes no state and triggers no redraw.
            if (item.getId().equals(parentAdapter.checkId))
                return;
            parentAdapter.checkId = item.getId();
            parentAdapter.checkName = item.getName();

            // Refreshing the outer list rebinds the parent rows, and the parent's convert then
            // notifies each cached child adapter, redrawing the highlights.
            if (recyclerViewWeakReference != null) {
                recyclerViewWeakReference.get().getAdapter().notifyDataSetChanged();
            } else {
                parentAdapter.notifyDataSetChanged();
            }

        });
    }
}
