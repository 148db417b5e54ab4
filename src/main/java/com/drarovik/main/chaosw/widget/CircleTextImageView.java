/*
 * Draws a circle filled with mFillPaint behind the image and centred text over it. setText and
 * setFillColorResource change the text or paint and invalidate, so onDraw repaints with the new
 * values.
 */
package com.drarovik.main.chaosw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view drawn as a filled circle with centred text, e.g. an answer-sheet number.
 */
public class CircleTextImageView extends AppCompatImageView {
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";

    public CircleTextImageView(Context context) {
        this(context, null);
    }

    public CircleTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Transparent until setFillColorResource is called, so by default no circle shows.
        mFillPaint.setColor(Color.TRANSPARENT);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 14sp turned into pixels with scaledDensity, so the text follows the user's font scale.
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        // Null becomes empty, so onDraw never passes null to drawText.
        mText = text == null ? "" : text;
        setContentDescription(mText);
        invalidate();
    }

    public void setFillColorResource(int colorRes) {
        mFillPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Radius is half the shorter side, so the circle fits inside a view that is not square.
        canvas.drawCircle(cx, cy, Math.min(cx, cy), mFillPaint);
        super.onDraw(canvas);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs sit centred on cy.
        canvas.drawText(mText, cx, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
    }
}
