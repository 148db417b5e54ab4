/*
 * Butter Knife binding for CouponsFragment: the constructor finds the count text, its container,
 * the list and the refresh layout in the root view and stores them in the fragment, and unbind
 * nulls them so the fragment stops holding those views.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponsFragment_ViewBinding implements Unbinder {
    private CouponsFragment target;

    @UiThread
    public CouponsFragment_ViewBinding(CouponsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the error names
        // the field from the quoted text.
        target.tvNuber = Utils.findRequiredViewAsType(source, R.id.tv_nuber, "field 'tvNuber'", TextView.class);
        target.llNber = Utils.findRequiredViewAsType(source, R.id.ll_nuber, "field 'llNber'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponsFragment target = this.target;
        // Keeping target in a local lets the method mark the binding as cleared before nulling the
        // views, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNuber = null;
        target.llNber = null;
        target.rv = null;
        target.smartrefreshlayout = null;
    }
}
