/*
 * Date-set callback that stores the picked date in the static y, m and d fields of DialogUtils
 * and, unless skipping, writes it into a TextView as a zero-padded year-month-day string.
 */
package com.drarovik.main.chaosw.util;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final boolean skipTextUpdate;
    final TextView dateText;

    DateSetListener(boolean skipTextUpdate, TextView dateText) {
        this.skipTextUpdate = skipTextUpdate;
        this.dateText = dateText;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        DialogUtils.y = year;
        // The picker counts months from 0, so m holds the calendar month, e.g. 0 becomes 1.
        DialogUtils.m = month + 1;
        DialogUtils.d = day;
        String mm = String.valueOf(DialogUtils.m);
        String dd = String.valueOf(DialogUtils.d);
        // Pad single digits: month 3 and day 7 become "03" and "07".
        if (DialogUtils.m < 10) {
            mm = "0" + String.valueOf(DialogUtils.m);
        }
        if (DialogUtils.d < 10) {
            dd = "0" + String.valueOf(DialogUtils.d);
        }
        // The static fields above are set even when the text update is skipped.
        if (!skipTextUpdate) {
            dateText.setText(DialogUtils.y + "-" + mm + "-" + dd);
        }
    }
}
