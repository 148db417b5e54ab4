/*
 * Checks a time chosen in a TimePickerDialog and writes it to a text view. The hour and minute
 * join DialogUtils.y, m and d in a date-time string parsed with the pattern yyyy-MM-dd HH:mm, and
 * mode chooses whether that time is checked against now, against endTime, or against both.
 */
package com.drarovik.main.chaosw.util;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.Date;

/**
 * 时间设置监听
 */
final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    // 时间类型
    final int mode;
    // 文本视图
    final TextView textView;
    // 上下文
    final Context context;
    // 参照时间
    final String endTime;

    /**
     * endTime is read only in modes 1 and 2, where it is the reference the picked time is compared
     * with.
     */
    TimeSetListener(int mode, TextView textView, Context context, String endTime) {
        this.mode = mode;
        this.textView = textView;
        this.context = context;
        this.endTime = endTime;
    }

    /**
     * 设置
     *
     * @param view      视图
     * @param hourOfDay 小时
     * @param minute    分钟
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Stores the picked hour and minute in shared static fields of DialogUtils before the
        // string is built.
        DialogUtils.h = hourOfDay;
        DialogUtils.f = minute;
        String h = String.valueOf(DialogUtils.h);
        // Pads to two digits: 9 and 5 become "09" and "05", giving "09:05".
        if (DialogUtils.h < 10) {
            h = "0" + String.valueOf(DialogUtils.h);
        }
        String f = String.valueOf(DialogUtils.f);
        if (DialogUtils.f < 10) {
            f = "0" + String.valueOf(DialogUtils.f);
        }
        DateTime dt = new DateTime();
        String start_time = String.valueOf(DialogUtils.y) + "-" + String.valueOf(DialogUtils.m) + "-" + String.valueOf(DialogUtils.d) + " " + h + ":" + f;
        String start_time1 = String.valueOf(DialogUtils.y) + "-" + String.valueOf(DialogUtils.m) + "-" + String.valueOf(DialogUtils.d) + " " + h + ":" + f;
        switch (mode) {
            case 0:
                // Mode 0: the parsed time must be at least System.currentTimeMillis(), and
                // judgeData(1, 3, now, picked) must return false; otherwise a toast shows and the
                // field is cleared.
                if (dt.getActLongTime(start_time) >= System.currentTimeMillis()) {
                    if (!DateTime.getInstance().judgeData(1, 3, new Date(), DateTime.getInstance().formatString(start_time, "yyyy-MM-dd HH:mm"))) {
                        textView.setText(start_time1);
                    } else {
                        Toast.makeText(context, "开始时间至少在当前时间1小时内", Toast.LENGTH_SHORT).show();
                        textView.setText("");
                    }
                } else {
                    Toast.makeText(context, "开始时间至少在当前时间1小时内", Toast.LENGTH_SHORT).show();
                    textView.setText("");
                }
                break;

            case 1:
                // Mode 1: the picked time must be strictly later than endTime, and judgeData(2, 3,
                // endTime, picked) must return false; a rejection shows a toast but leaves the
                // field unchanged.
                if (DateTime.getInstance().getActLongTime(start_time) > DateTime.getInstance().getActLongTime(endTime)) {
                    if (!DateTime.getInstance().judgeData(2, 3, DateTime.getInstance().formatString(endTime, "yyyy-MM-dd HH:mm"), DateTime.getInstance().formatString(start_time, "yyyy-MM-dd HH:mm"))) {
                        textView.setText(start_time);
                    } else {
                        Toast.makeText(context, "结束时间至少是开始时间的两小时之内", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "结束时间至少是开始时间的两小时之内", Toast.LENGTH_SHORT).show();
                }
                break;

            case 2:
                // Mode 2: the picked time must lie strictly between now and endTime, and
                // judgeData(0, 3, picked, endTime) must return false; a rejection shows nothing.
                if (DateTime.getInstance().getActLongTime(start_time) > System.currentTimeMillis()) {
                    if (DateTime.getInstance().getActLongTime(start_time) < DateTime.getInstance().getActLongTime(endTime)) {
                        if (!DateTime.getInstance().judgeData(0, 3, DateTime.getInstance().formatString(start_time, "yyyy-MM-dd HH:mm"), DateTime.getInstance().formatString(endTime, "yyyy-MM-dd HH:mm"))) {

                            textView.setText(start_time1);
                        }
                    }
                }
                break;

            // Other modes change nothing on screen, although h and f are already stored.
            default:
                break;
        }
    }
}
