/*
 * Keeps at most one loading dialog in a singleton, replacing it on each startLoad.
 */
package com.drarovik.main.chaosw.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog at a time.
 */
public class ProgressDialogUtil {
    private static final ProgressDialogUtil INSTANCE = new ProgressDialogUtil();
    private ProgressDialog dialog;

    public static ProgressDialogUtil getInstance() {
        return INSTANCE;
    }

    public void startLoad(Context context, String msg) {
        stopLoad();
        // A null context still closes the previous dialog but opens none.
        if (context == null)
            return;
        dialog = new ProgressDialog(context);
        // A null or empty message falls back to the default loading text.
        dialog.setMessage(ObjectUtil.isNullOrEmpty(msg) ? "加载中..." : msg);
        dialog.show();
    }

    public void setCancel(boolean cancel) {
        if (dialog != null)
            dialog.setCancelable(cancel);
    }

    public void stopLoad() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        // The reference is cleared even if the dialog was not showing, so setCancel after stopLoad
        // does nothing.
        dialog = null;
    }
}
