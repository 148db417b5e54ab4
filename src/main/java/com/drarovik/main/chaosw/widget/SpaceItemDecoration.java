package com.drarovik.main.chaosw.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space/2 on every side of each item, so items are space apart.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halving drops 1 px of an odd space. For example, 15 gives 7 per side and 14
        // between items. Outer edges get space/2 too.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
