// Stand-in for allen SuperTextView (not served): a row layout with a left text (app:sLeftTextString).
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final TextView mLeftView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftView = new TextView(context);
        addView(mLeftView);
        // Only sLeftTextString is read; the library also reads centre and right texts, icons and
        // styles.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("sLeftTextString".equals(attrs.getAttributeName(i))) mLeftView.setText(attrs.getAttributeValue(i));
        }
    }

    public SuperTextView setLeftString(String text) {
        mLeftView.setText(text);
        return this;
    }
}
