package com.drarovik.main.chaosw.util;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.widget.AboutDialog;

import java.util.Calendar;

/**
 * Shared dialogs and input helpers: the call-service dialog, date/time pickers whose picks land in
 * y, m, d, h, f, a list picker, input limits and the verification-code countdown.
 */
public class DialogUtils {
    /**
     * Written by the countdown thread and read from the UI, hence volatile.
     */
    public static volatile int verifyCount;
    public static int y;
    public static int m;
    public static int d;
    public static int h;
    public static int f;
    private static volatile boolean playSound;
    private static volatile boolean messageState;

    public static void setPlaySound(boolean play) {
        playSound = play;
    }

    public static void setMessageState(boolean state) {
        messageState = state;
    }

    /**
     * Counts verifyCount down from seconds, once a second, on a background thread.
     */
    public static void startCountdown(int seconds) {
        verifyCount = seconds;
        // Each call starts its own thread.
        new Thread(new CountdownRunnable()).start();
    }

    /**
     * Length in which an ASCII character counts half and any other character one, rounded.
     */
    public static int calculateLength(CharSequence c) {
        // Example: "ab中" gives 0.5 + 0.5 + 1 = 2, and "a中" gives 1.5, which rounds up to 2.
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            len += c.charAt(i) < 128 ? 0.5 : 1;
        }
        return (int) Math.round(len);
    }

    public static void setMaxLength(Context context, EditText editText, int maxLength) {
        // This adds a watcher, so any watchers already on the field stay.
        editText.addTextChangedListener(new MaxLengthWatcher(context, editText, maxLength));
    }

    public static void hideHintOnFocus(EditText editText) {
        // This replaces any focus listener the field already had.
        editText.setOnFocusChangeListener(new HintFocusListener());
    }

    public static void showItems(Context context, TextView textView, String[] items) {
        new AlertDialog.Builder(context).setItems(items, new ItemClickListener(textView, items)).show();
    }

    public static void showDatePicker(Context context, TextView textView) {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so January is passed as 0.
        new CustomDatePickerDialog(context, new DateSetListener(false, textView),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The date dialog opens over the time dialog, so the date is picked first; the time listener
     * then checks the whole time by mode (see TimeSetListener) and writes it to textView.
     */
    public static void showDateTimePicker(Context context, TextView textView, int mode, String endTime) {
        Calendar c = Calendar.getInstance();
        new CustomTimePickerDialog(context, new TimeSetListener(mode, textView, context, endTime),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
        new CustomDatePickerDialog(context, new DateSetListener(true, textView),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Shows the service phone with cancel and call buttons; call opens the dialer.
     */
    public static void showCallDialog(Context context, String phone) {
        // The views are looked up after show(), by which time a Dialog has run its onCreate.
        AboutDialog dialog = new AboutDialog(context);
        dialog.show();
        TextView tvPhone = dialog.getView(R.id.tv_phone);
        tvPhone.setText(phone);
        dialog.getView(R.id.tv_cancel).setOnClickListener(new DismissClickListener(dialog));
        dialog.getView(R.id.tv_call).setOnClickListener(new CallClickListener(dialog, phone, context));
    }
}
