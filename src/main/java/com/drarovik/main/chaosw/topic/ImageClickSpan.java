/*
 * Makes an image region tappable. onClick passes the shared source list and this image's position
 * to the RichText's image click listener, and does nothing when no listener is set.
 */
package com.drarovik.main.chaosw.topic;

import android.text.style.ClickableSpan;
import android.view.View;

import java.util.List;

class ImageClickSpan extends ClickableSpan {
    //属性
    final int imageIndex;
    final List imageSources;

    //关联
    final RichTextLayoutListener layoutListener;

    //创建
    ImageClickSpan(final RichTextLayoutListener layoutListener, final List imageSources, final int imageIndex) {
        this.layoutListener = layoutListener;
        // This is the same list the layout listener keeps appending to, so by the time a tap
        // happens it holds every image source in the text.
        this.imageSources = imageSources;
        this.imageIndex = imageIndex;
    }

    @Override
    public void onClick(final View widget) {
        //只有富文本监听事件不为空时才去执行点击回调
        if (layoutListener.richText.onImageClickListener != null) {
            layoutListener.richText.onImageClickListener.imageClicked(imageSources, imageIndex);
        }
    }
}
