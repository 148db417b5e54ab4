package com.drarovik.main.chaosw.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Scroll view holding RecyclerViews: it takes a vertical drag from its children as soon as the
 * drag passes the touch slop.
 */
public class RecyclerScrollView extends NestedScrollView {
    private final int touchSlop;
    private float downY;

    public RecyclerScrollView(Context context) {
        this(context, null);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw Y keeps the distance in screen coordinates even while the content scrolls under
            // the finger.
            downY = e.getRawY();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && Math.abs(e.getRawY() - downY) > touchSlop) {
            // Once the drag passes the slop, the scroll view takes the gesture. The child then
            // gets ACTION_CANCEL and no further moves.
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }
}
