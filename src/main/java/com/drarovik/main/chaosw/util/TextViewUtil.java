/*
 * Static text helpers: two strip HTML markup with jsoup and return plain text, and one shows two
 * strings in one TextView, each in its own colour.
 */
package com.drarovik.main.chaosw.util;

import android.support.annotation.ColorInt;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.jsoup.Jsoup;

public class TextViewUtil {

    /**
     * 将html标签去除
     */
    public static String outHtml(String s){
        if(TextUtils.isEmpty(s))
            return "";
        // Parses s as a body fragment and returns the text of its elements with whitespace
        // normalised; null or empty input gives "".
        return Jsoup.parseBodyFragment(s).text();
    }

    /**
     * 将html标签去除
     */
    public static String outText(String s){
        if(TextUtils.isEmpty(s))
            return "";
        // Parses s as a full HTML document instead of a body fragment.
        return Jsoup.parse(s).text();
    }

    /**
     * 显示不同颜色的textView
     */
    public static void setColourfulText(TextView textView, String textFirst, String textSecond,@ColorInt int colorFirst, @ColorInt int colorSecond) {
        String s = textFirst + textSecond;
        SpannableStringBuilder style = new SpannableStringBuilder(s);
        ForegroundColorSpan spanFirst = new ForegroundColorSpan(colorFirst);
        ForegroundColorSpan spanSecond = new ForegroundColorSpan(colorSecond);

        style.setSpan(spanFirst, 0, textFirst.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The second span is inclusive at its end, so text typed at the end takes colorSecond;
        // "Total: " plus "12" colours 0–7 and 7–9.
        style.setSpan(spanSecond, textFirst.length(), s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(style);
    }

}
