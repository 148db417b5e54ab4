/*
 * Plain AppCompatImageView subclass with the two standard view constructors, the two-argument one
 * being what layout inflation calls; it adds no behaviour.
 */
package com.drarovik.main.chaosw.util.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Full-size image view of the image preview popup.
 */
public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
