/*
 * Touch listener that swallows touches outside the popup's mWidth by mHeight area and lets touches
 * inside reach normal handling.
 */
package com.drarovik.main.chaosw.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * 拦截popupWindow外部的触摸事件
 */
class PopupTouchListener implements View.OnTouchListener {

    final CustomPopWindow popWindow;

    PopupTouchListener(CustomPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Coordinates are relative to the view, so a down press with x or y below 0, or at or past
        // the size, lies outside it.
        if (event.getAction() == MotionEvent.ACTION_DOWN  && (x < 0 || x >= popWindow.mWidth || y < 0 || y >= popWindow.mHeight)) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            return true;
        }

        return false;
    }
}
