package com.drarovik.main.chaosw.util;

import android.content.Context;

/**
 * Customer-service call: shows the number in the call dialog, whose call button dials it.
 */
public class CallSerVice {
    public static void callSerVicePhone(String phone, Context context) {
        // Nothing is dialed until the dialog's call button is pressed.
        DialogUtils.showCallDialog(context, phone);
    }
}
