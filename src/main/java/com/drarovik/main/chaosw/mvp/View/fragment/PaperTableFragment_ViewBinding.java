/*
 * Binds two PaperTableFragment fields to views in the given root. findRequiredViewAsType throws if
 * an id is missing or its view has another type. unbind clears both fields and may run only once,
 * because the cleared target marks the binding as released.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PaperTableFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind. A null here is how a second unbind is detected.
     */
    private PaperTableFragment target;

    @UiThread
    public PaperTableFragment_ViewBinding(PaperTableFragment target, View source) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaperTableFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.refresh = null;
    }
}
