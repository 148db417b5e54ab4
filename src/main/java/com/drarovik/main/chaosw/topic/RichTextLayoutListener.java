/*
 * Runs when a global layout reports the RichText: it saves the usable content width in maxWidth,
 * unregisters itself and parses mContent again through the AsyncImageGetter. It then replaces any
 * clickable spans over each image with an ImageClickSpan before setting the text and
 * LocalLinkMovementMethod. Because the width is known before parsing, ImageTarget can scale images
 * to it. Each ImageClickSpan keeps a reference back to this listener so it can reach the
 * RichText's click callback.
 */
package com.drarovik.main.chaosw.topic;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

class RichTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    //关联
    final RichText richText;

    //创建
    RichTextLayoutListener(final RichText richText) {
        this.richText = richText;
    }

    @Override
    public void onGlobalLayout() {
        //控件宽度动态从布局中获取
        richText.maxWidth = richText.getWidth() - richText.getCompoundPaddingLeft() - richText.getCompoundPaddingRight();
        //移除监听
        if (Build.VERSION.SDK_INT < 16) {
            richText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            richText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        //此时的TextView已经有了宽度，重新解析内容
        Spanned spanned = Html.fromHtml(richText.mContent, richText.asyncImageGetter, null);

        //支持点击事件
        SpannableStringBuilder spannableStringBuilder;
        // When fromHtml returns a SpannableStringBuilder, the click spans are added to that same
        // object, which is the one handed to setText below.
        if (spanned instanceof SpannableStringBuilder) {
            spannableStringBuilder = (SpannableStringBuilder) spanned;
        } else {
            spannableStringBuilder = new SpannableStringBuilder(spanned);
        }
        ImageSpan[] imageSpans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), ImageSpan.class);
        // Every ImageClickSpan gets this one list, so index i lines up with the i-th source in the
        // order getSpans returned the images.
        List imageSources = new ArrayList();
        for (int i = 0, length = imageSpans.length; i < length; ++i) {
            ImageSpan imageSpan = imageSpans[i];
            String source = imageSpan.getSource();
            int spanStart = spannableStringBuilder.getSpanStart(imageSpan);
            int spanEnd = spannableStringBuilder.getSpanEnd(imageSpan);
            imageSources.add(source);
            //为图片设置点击事件
            ImageClickSpan imageClickSpan = new ImageClickSpan(this, imageSources, i);
            //先移除图片位置上已有的点击事件
            ClickableSpan[] clickableSpans = spannableStringBuilder.getSpans(spanStart, spanEnd, ClickableSpan.class);
            if (clickableSpans != null && clickableSpans.length != 0) {
                for (ClickableSpan cs : clickableSpans) {
                    spannableStringBuilder.removeSpan(cs);
                }
            }
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its
            // edges.
            spannableStringBuilder.setSpan(imageClickSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //重新设置文本并显示
        richText.setText(spanned);
        // LocalLinkMovementMethod passes ClickableSpan taps to onClick and marks them as consumed.
        richText.setMovementMethod(RichText.LocalLinkMovementMethod.getInstance());

    }
}
