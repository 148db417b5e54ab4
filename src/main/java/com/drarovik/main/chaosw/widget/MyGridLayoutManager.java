package com.drarovik.main.chaosw.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * GridLayoutManager whose vertical scrolling can be switched off, for grids inside a scrolling
 * parent.
 */
public class MyGridLayoutManager extends GridLayoutManager {
    private boolean isScrollEnabled = true;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Switching this off stops only this grid's own vertical scrolling, so drags can reach the
        // scrolling parent.
        return isScrollEnabled && super.canScrollVertically();
    }
}
