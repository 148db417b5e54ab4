/*
 * Wraps an Android PopupWindow that can only be set up through the nested builder. Each builder
 * setter writes straight into one CustomPopWindow, and create() runs build(), which makes the
 * PopupWindow, works out its pixel size and installs the key, touch and dismiss listeners. The
 * show methods dim the activity window first, and the dismiss listener brings it back to full
 * opacity, so the window is restored on any dismiss.
 */
package com.drarovik.main.chaosw.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built through PopupWindowBuilder. It closes on the back key or from its own views,
 * not on an outside touch; with background dark on, the activity window is dimmed while it shows.
 */
public class CustomPopWindow {
    private final Context mContext;
    private View mContentView;
    /**
     * Holds the requested size until build, where 0 means wrap content. Build replaces 0 or below
     * with pixels: size(MATCH_PARENT, 0) leaves the screen width in mWidth and the content's
     * measured height in mHeight, while the PopupWindow itself gets MATCH_PARENT and WRAP_CONTENT.
     */
    int mWidth;
    int mHeight;
    private boolean mIsBackgroundDark;
    /**
     * Stays 0f unless setBgDarkAlpha is called, in which case turning on background dark sets the
     * window alpha to 0.
     */
    private float mBackgroundDarkValue;
    PopupWindow mPopupWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        darken();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        darken();
        mPopupWindow.showAsDropDown(anchor);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    private void darken() {
        if (mIsBackgroundDark) {
            setWindowAlpha(mBackgroundDarkValue);
        }
    }

    private void setWindowAlpha(float alpha) {
        // Only an Activity context has a window to dim; with any other context the dark setting
        // has no effect.
        if (mContext instanceof Activity) {
            Window window = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    /**
     * Without size() the popup wraps its content; a MATCH_PARENT size spans the screen.
     */
    private CustomPopWindow build() {
        mPopupWindow = new PopupWindow(mContentView,
                mWidth == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : mWidth,
                mHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : mHeight);
        // Measuring with no limits gives the content's natural size, which the wrap-content
        // branches below copy into mWidth and mHeight.
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        if (mWidth <= 0) {
            mWidth = mWidth == ViewGroup.LayoutParams.MATCH_PARENT
                    ? mContext.getResources().getDisplayMetrics().widthPixels : mContentView.getMeasuredWidth();
        }
        if (mHeight <= 0) {
            mHeight = mHeight == ViewGroup.LayoutParams.MATCH_PARENT
                    ? mContext.getResources().getDisplayMetrics().heightPixels : mContentView.getMeasuredHeight();
        }
        mPopupWindow.setFocusable(true);
        // Outside touches are ignored, so a tap outside the popup does not close it.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(null);
        mContentView.setFocusable(true);
        mContentView.setFocusableInTouchMode(true);
        mContentView.setOnKeyListener(new PopupKeyListener(this));
        mPopupWindow.setTouchInterceptor(new PopupTouchListener(this));
        mPopupWindow.setOnDismissListener(() -> {
            if (mIsBackgroundDark) {
                setWindowAlpha(1f);
            }
        });
        return this;
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        /**
         * setView must be called before create, because build uses the content view at once.
         */
        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mCustomPopWindow.mIsBackgroundDark = isDark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float darkValue) {
            mCustomPopWindow.mBackgroundDarkValue = darkValue;
            return this;
        }

        public CustomPopWindow create() {
            return mCustomPopWindow.build();
        }
    }
}
