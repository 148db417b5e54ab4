/*
 * Handles a choice in a list dialog by copying items[which] into the text view and closing the
 * dialog, so items must match the dialog's list index for index.
 */
package com.drarovik.main.chaosw.util;

import android.content.DialogInterface;
import android.widget.TextView;

/**
 * 项目点击事件监听
 */
final class ItemClickListener implements DialogInterface.OnClickListener {
    // 文本视图
    final TextView textView;
    // 项目文本
    final String[] items;

    ItemClickListener(TextView textView, String[] items) {
        this.textView = textView;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        textView.setText(items[which]);
        dialog.dismiss();
    }
}
