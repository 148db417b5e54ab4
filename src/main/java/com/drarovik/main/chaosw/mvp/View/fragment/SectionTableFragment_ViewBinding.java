/*
 * Binds two SectionTableFragment fields, a ListView and a refresh layout, to views in the given
 * root. A missing id or a wrong view type throws during the lookup. unbind nulls both fields and
 * the target, so calling it twice throws.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SectionTableFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which marks these bindings as cleared.
     */
    private SectionTableFragment target;

    @UiThread
    public SectionTableFragment_ViewBinding(SectionTableFragment target, View source) {
        this.target = target;

        target.listSection = Utils.findRequiredViewAsType(source, R.id.list_section, "field 'listSection'", ListView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SectionTableFragment target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listSection = null;
        target.refresh = null;
    }
}
