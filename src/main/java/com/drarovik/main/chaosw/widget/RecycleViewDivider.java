package com.drarovik.main.chaosw.widget;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * Divider line between list items; the callers set its drawable.
 */
public class RecycleViewDivider extends DividerItemDecoration {
    public RecycleViewDivider(Context context, int orientation) {
        // orientation is DividerItemDecoration.HORIZONTAL or VERTICAL.
        super(context, orientation);
    }
}
