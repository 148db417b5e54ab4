/*
 * Appends a filter to the filters the EditText already has. On each insert it scans the inserted
 * chars; if isEmoji matches any, it rejects the whole insertion and shows a toast.
 */
package com.drarovik.main.chaosw.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.drarovik.main.chaosw.util.AppToast;

import java.util.Arrays;

/**
 * EditText that refuses input containing emoji, with a toast.
 */
public class ContainsEmojiEditText extends AppCompatEditText {
    private static final InputFilter EMOJI_FILTER = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            if (isEmoji(source.charAt(i))) {
                AppToast.showToast("不支持输入表情");
                // Returning empty drops the entire inserted text, not only the emoji char.
                return "";
            }
        }
        // null tells the framework to keep the inserted text unchanged.
        return null;
    };

    public ContainsEmojiEditText(Context context) {
        this(context, null);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        InputFilter[] filters = getFilters();
        // Copying into a longer array keeps existing filters, such as a maxLength from XML, ahead
        // of the emoji filter.
        InputFilter[] all = Arrays.copyOf(filters, filters.length + 1);
        all[filters.length] = EMOJI_FILTER;
        setFilters(all);
    }

    /**
     * Surrogate halves (emoji outside the BMP), the symbol blocks 2600-27BF and variation
     * selector FE0F.
     */
    private static boolean isEmoji(char c) {
        return Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F;
    }
}
