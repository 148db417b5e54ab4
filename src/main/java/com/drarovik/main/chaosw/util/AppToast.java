package com.drarovik.main.chaosw.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toast on the application context; blank texts are not shown.
 */
public class AppToast {
    public static void showToast(String msg) {
        // The trim check also skips texts made only of spaces.
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(msg.trim()))
            return;
        // The application context lets this be called where no activity is at hand.
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
