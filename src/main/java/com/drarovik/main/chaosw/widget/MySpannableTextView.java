/*
 * Shortens text longer than two laid-out lines or 120 characters and adds a tappable suffix that
 * switches between the shortened and the full text. setText(String) passes the text to
 * limitTextViewString. That method measures it with a StaticLayout through
 * getLastCharIndexForLimitTextView, picks a cut point, and builds two SpannableStrings whose
 * clickable tails each put the other one in place. Calls with a CharSequence-typed argument go to
 * the inherited setText and are not shortened.
 */
package com.drarovik.main.chaosw.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;

public class MySpannableTextView extends AppCompatTextView {
    public MySpannableTextView(Context context) {
        this(context, null);
    }

    public MySpannableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 获取截止点下标，未超过最大行数时返回-1
     */
    private int getLastCharIndexForLimitTextView(TextView tv, String str, int width, int maxLine) {

        TextPaint paint = tv.getPaint();
        StaticLayout staticLayout = new StaticLayout(str, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        int lineCount = staticLayout.getLineCount();
        if (lineCount > maxLine) {
            // getLineStart(2) is the start of the third line, so minus one gives the last
            // character of the second line; if the third line starts at 57, this returns 56.
            int maxLineStart_0 = staticLayout.getLineStart(maxLine) - 1;
            return maxLineStart_0;
        }
        return -1;
    }

    /**
     * 对于TextView对应字符串的处理
     *
     * @param content  需要处理的字符串内容
     * @param maxLimit 字符串截取限定长度
     */
    private void limitTextViewString(String content, int maxLimit, TextView limitTv, View.OnClickListener listener) {
        long startTime = System.currentTimeMillis();
        if (limitTv == null) return;
        int compoundHeight = limitTv.getWidth();
        if (compoundHeight == 0) {
            //尚未测量时使用默认宽度
            compoundHeight = 1000;
        }
        //获取截取位置
        int lastCharIndex = getLastCharIndexForLimitTextView(limitTv, content, compoundHeight, 2);

        // Plain text is kept only if it fits in two lines and has at most maxLimit characters;
        // failing either condition leads to the shortened form.
        if (lastCharIndex < 0 && content.length() <= maxLimit)
            limitTv.setText(content);
        else {
            //可点击的handler
            limitTv.setMovementMethod(LinkMovementMethod.getInstance());
            //截取内容
            String oringnal_content = null;
            // The cut never exceeds maxLimit, and -1 (the text fit in two lines but was too long)
            // becomes maxLimit. Example: 150 characters on two lines give 120, then 108 after the
            // 12-character trim below.
            if (lastCharIndex > maxLimit || lastCharIndex < 0)
                lastCharIndex = maxLimit;
            // charAt is in range here: a layout cut lies inside the text, and a cut of maxLimit
            // only occurs when the text is longer than maxLimit.
            if (content.charAt(lastCharIndex) == '\n') {//回车符情况,截取从0到截取位置
                oringnal_content = content.substring(0, lastCharIndex);
            } else {
                // 注意:这里最大行数为2
                int offset = 12;
                if (lastCharIndex > offset)//为末尾的提示文字留出空间
                    oringnal_content = content.substring(0, lastCharIndex - offset);
                else
                    oringnal_content = content.substring(0, lastCharIndex);
            }

            // The suffix span starts right after the kept text, so only the added tail is
            // clickable.
            int limit_content_length = oringnal_content.length();
            //截取的字串+显示更多
            String limit_content = oringnal_content + "...显示更多";
            //显示更多变颜色   创建一个 SpannableString对象
            SpannableString limitSpan = new SpannableString(limit_content);

            String total_content = content + "...收起";
            SpannableString totalSpan = new SpannableString(total_content);

            //点击"收起"时显示截取后的文字
            ClickableSpan clickableSpan_limit = new ClickableSpan() {
                // Each span's onClick puts the other SpannableString built in this call into the
                // view and then calls listener, which therefore must not be null.
                @Override
                public void onClick(View widget) {
                    limitTv.setText(limitSpan);
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);//去掉下划线
                    ds.setColor(ContextCompat.getColor(getContext(),R.color.colorPrimaryDark));
                    ds.clearShadowLayer();
                }
            };
            totalSpan.setSpan(clickableSpan_limit, content.length(), total_content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //点击"显示更多"时显示全部文字
            ClickableSpan clickableSpan_total = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    limitTv.setText(totalSpan);
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(getContext(),R.color.colorPrimaryDark));
                    ds.setUnderlineText(false);//去掉下划线
                    ds.clearShadowLayer();
                }
            };
            limitSpan.setSpan(clickableSpan_total, limit_content_length, limit_content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The view starts collapsed; the LinkMovementMethod set above is what lets taps
                // reach the spans' onClick.
                limitTv.setText(limitSpan);//显示具体文字
            long endTime = System.currentTimeMillis();
            Log.i("info", "字符串处理耗时" + (endTime - startTime) + " ms");
        }
    }

    /**
     * The character limit is fixed at 120, and the listener does nothing, so tapping only switches
     * the text.
     */
    public void setText(String text){
        limitTextViewString(text, 120, this, new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
