/*
 * DatePickerDialog subclass that passes every argument straight to the platform constructor, where
 * monthOfYear counts from 0.
 */
package com.drarovik.main.chaosw.util;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * 日期选择器
 *
 */
final class CustomDatePickerDialog extends DatePickerDialog {

    CustomDatePickerDialog(Context context, OnDateSetListener callBack,
                           int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
    }

}
