/*
 * Sets the window's status bar colour on Lollipop and later; on older releases the call does
 * nothing.
 */
package com.drarovik.main.chaosw.util.statusbar;

import android.app.Activity;
import android.os.Build;

public class StatusBarCompat {
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            activity.getWindow().setStatusBarColor(color);
    }
}
