/*
 * Click handler that closes the given AboutDialog, then opens the phone dialer with the stored
 * number filled in, using the stored Context to start it.
 */
package com.drarovik.main.chaosw.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.drarovik.main.chaosw.widget.AboutDialog;

/**
 * 拨打电话按钮点击监听器
 */
final class CallClickListener implements View.OnClickListener {
    final AboutDialog dialog;
    final String phone;
    final Context context;

    CallClickListener(final AboutDialog dialog,final String phone,Context context) {
        this.dialog = dialog;
        this.phone = phone;
        this.context = context;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK is required when context is not an Activity, because starting an activity from
        // a non-Activity context without it throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
