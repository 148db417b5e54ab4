package com.drarovik.main.chaosw.widget;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow whose drop-down, from Android 7 on, is as tall as the space below the anchor
 * instead of covering the screen.
 */
public class SupportPopupWindow extends PopupWindow {
    public SupportPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            // This is the bottom of the anchor's visible part, in screen coordinates.
            anchor.getGlobalVisibleRect(rect);
            // For example, a screen of 1920 px and an anchor bottom at 400 give a 1520 px popup.
            // The height is recomputed on every show, so a moved anchor is measured again.
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
