/*
 * Adds nothing to TimePickerDialog: the listener, starting hour and minute, and 24-hour flag all
 * go straight to the parent constructor.
 */
package com.drarovik.main.chaosw.util;

import android.app.TimePickerDialog;
import android.content.Context;

/**
 * 自定义时间选择对话框
 */
final class CustomTimePickerDialog extends TimePickerDialog {

    CustomTimePickerDialog(Context context, OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView) {
        super(context, callBack, hourOfDay, minute, is24HourView);
    }
}
