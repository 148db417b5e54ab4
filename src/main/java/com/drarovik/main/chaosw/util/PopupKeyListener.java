/*
 * Key listener for a CustomPopWindow that dismisses its mPopupWindow when the back key arrives.
 */
package com.drarovik.main.chaosw.util;

import android.view.KeyEvent;
import android.view.View;

/**
 * 按返回键关闭popupWindow
 */
class PopupKeyListener implements View.OnKeyListener {

    final CustomPopWindow popWindow;

    PopupKeyListener(CustomPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popWindow.mPopupWindow.dismiss();
            // Returning true consumes the back key; other keys return false and pass on.
            return true;
        }
        return false;
    }
}
