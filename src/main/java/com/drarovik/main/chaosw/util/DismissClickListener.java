/*
 * Click handler that only dismisses the AboutDialog it was built with.
 */
package com.drarovik.main.chaosw.util;

import android.view.View;

import com.drarovik.main.chaosw.widget.AboutDialog;

/**
 * 关闭按钮点击监听器
 */
final class DismissClickListener implements View.OnClickListener {
    final AboutDialog dialog;

    DismissClickListener(final AboutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
