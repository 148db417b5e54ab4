/*
 * Sizes the pager to one page. Callers register page views with setObjectForPosition, then
 * resetHeight stores the position and requests layout. onMeasure then measures that view and uses
 * its height.
 */
package com.drarovik.main.chaosw.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager as tall as the current page's view (set with setObjectForPosition), at most
 * maxHeight when that is above 0.
 */
public class CustomViewPager extends ViewPager {
    /**
     * 0 or below means no limit.
     */
    public int maxHeight;
    private int mCurrentPosition;
    private final Map<Integer, View> mObjs = new HashMap<>();

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        mObjs.put(position, view);
    }

    public void resetHeight(int position) {
        mCurrentPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = mObjs.get(mCurrentPosition);
        // With no view registered for the current position, the height spec passes through as
        // given.
        if (child != null) {
            // UNSPECIFIED lets the page report its full content height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight();
            // Example: a 900px page with maxHeight 600 is clamped to 600; with maxHeight 0 it
            // stays 900.
            if (maxHeight > 0 && height > maxHeight) {
                height = maxHeight;
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
