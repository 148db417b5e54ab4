/*
 * A TextView that shows HTML content with images and controls whether link touches are consumed.
 * setRichText stores the string and defers further work to a RichTextLayoutListener registered on
 * the view tree. Images go through an AsyncImageGetter bound to this view, and their load targets
 * are kept in a set. LocalLinkMovementMethod sets linkClicked when a touch lands on a
 * ClickableSpan, and onTouchEvent reads that flag so that, by default, touches outside links are
 * left for the parent.
 */
package com.drarovik.main.chaosw.topic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.bumptech.glide.request.target.Target;
import com.drarovik.main.chaosw.R;

import java.util.HashSet;
import java.util.List;

/**
 * 自定义支持图片加载的TextView
 */
@SuppressLint("AppCompatCustomView")
public class RichText extends TextView {

    /**
     * 获取图片并显示
     */
    Html.ImageGetter asyncImageGetter = new AsyncImageGetter(this);

    /**
     * 缓存所有图片的加载目标
     */
    HashSet<Target> targets;
    /**
     * 需要显示的Html字符串
     */
    String mContent;

    /**
     * 触摸事件是否只在点击了链接时被消费
     */
    boolean consumeLinkTouch = true;

    /**
     * 占位图
     */
    Drawable placeHolder;
    /**
     * 错误时显示的图
     */
    Drawable errorImage;

    /**
     * 图片的最大显示宽度
     */
    int maxWidth;

    /**
     * 是否点击了链接
     */
    boolean linkClicked;

    /**
     * 图片点击事件
     */
    OnImageClickListener onImageClickListener;

    public RichText(Context context) {
        this(context, null);
    }

    public RichText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        targets = new HashSet<>();
        // Attributes come from the RichText styleable. A drawable missing from the XML reads as
        // null and is replaced by a bundled default below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RichText);
        placeHolder = typedArray.getDrawable(1);
        errorImage = typedArray.getDrawable(0);
        if (placeHolder == null)
            placeHolder = getContext().getResources().getDrawable(R.drawable.ic_image_loading);
        if (errorImage == null)
            errorImage = getContext().getResources().getDrawable(R.drawable.ic_empty_picture);
        //回收
        typedArray.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The flag is reset before delegating because only the movement method sets it, and only
        // when the touch hits a link. Without the reset, one link tap would make every later touch
        // count as a link tap.
        linkClicked = false;
        boolean result = super.onTouchEvent(event);

        // With consumeLinkTouch set, the result is whether a link was hit. Plain taps return
        // false, and the event stays available to the parent, such as a list row's click.
        if (consumeLinkTouch) {
            return linkClicked;
        }

        return result;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    /**
     * 设置显示的文本
     *
     * @param str----支持HTML文本
     */
    public void setRichText(String str) {
        // Null is stored as an empty string, so later processing never receives null content.
        if (str == null)
            mContent = "";
        else
            mContent = str;

        // Targets from the previous content are dropped. Rendering is handed to a listener that
        // runs on a later global layout pass.
        targets.clear();
        getViewTreeObserver().addOnGlobalLayoutListener(new RichTextLayoutListener(this));
    }

    @Override
    public boolean hasFocusable() {
        // Reports no focusable content, so containers do not treat this text view as holding
        // focusable children even when it has links.
        return false;
    }

    public interface OnImageClickListener {
        void imageClicked(List<String> imageUrls, int position);
    }

    /**
     * 支持可点击链接的MovementMethod
     */
    public static class LocalLinkMovementMethod extends LinkMovementMethod {
        static LocalLinkMovementMethod instance;

        /**
         * The instance is created lazily on first use; every later call returns the same object.
         */
        public static LocalLinkMovementMethod getInstance() {
            if (instance == null) {
                instance = new LocalLinkMovementMethod();
            }
            return instance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer,
                                    MotionEvent event) {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                // Touch coordinates are moved into the text layout's frame by removing padding and
                // adding scroll. For example, x 120 with 20 left padding and no scroll becomes
                // 100.
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A zero-width range at the touched offset returns each ClickableSpan covering
                // that character.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    if (widget instanceof RichText) {
                        ((RichText) widget).linkClicked = true;
                    }
                    // DOWN only highlights the link text as a selection. The click fires on UP,
                    // and only if UP also lands on a link.
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(link[0]),
                                buffer.getSpanEnd(link[0]));
                    }
                    return true;
                } else {
                    // Off a link, any highlight is cleared and Touch still handles the event for
                    // scrolling. False is returned so the touch counts as not consumed.
                    Selection.removeSelection(buffer);
                    Touch.onTouchEvent(widget, buffer, event);
                    return false;
                }
            }
            // Other actions, such as MOVE, go straight to Touch.
            return Touch.onTouchEvent(widget, buffer, event);
        }
    }

    /**
     * 包含一个可代理的Drawable对象
     */
    static final class DelegatingDrawable extends BitmapDrawable {
        private Drawable drawable;

        public DelegatingDrawable() {

        }


        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public void draw(Canvas canvas) {
            // Nothing is drawn until a delegate is set, and the delegate can be replaced at any
            // time.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
