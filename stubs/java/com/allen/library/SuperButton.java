// Stand-in for allen SuperButton (not served): a Button whose shape background is built from the colours set.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class SuperButton extends Button {
    private int mSolidColor;
    private int mStrokeColor;

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        // Attributes given in XML, such as shape colours, are not read in this stub, unlike the
        // library's SuperButton.
        super(context, attrs);
    }

    public SuperButton setShapeSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    public SuperButton setShapeStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public void setUseShape() {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(mSolidColor);
        shape.setStroke((int) density, mStrokeColor);
        shape.setCornerRadius(4 * density);
        setBackground(shape);
    }
}
