/*
 * Receives Glide's bitmap load for one img tag and changes what the matching DelegatingDrawable
 * shows. It shows the placeholder when the load starts, the error image on failure, and a scaled
 * bitmap on success. After a success it sets the RichText's current text again, so the layout
 * picks up the new bounds.
 */
package com.drarovik.main.chaosw.topic;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class ImageTarget extends SimpleTarget<Bitmap> {
    //内部属性
    final RichText.DelegatingDrawable imageDrawable;

    //关联
    final AsyncImageGetter asyncGetter;

    //创建
    ImageTarget(final AsyncImageGetter asyncGetter, final RichText.DelegatingDrawable imageDrawable) {
        this.asyncGetter = asyncGetter;
        this.imageDrawable = imageDrawable;
    }

    @Override
    public void onLoadFailed(@Nullable final Drawable errorDrawable) {
        // The wrapper's bounds are copied from the inner drawable so the span reserves exactly the
        // space that drawable fills.
        imageDrawable.setBounds(asyncGetter.richText.errorImage.getBounds());
        imageDrawable.setDrawable(asyncGetter.richText.errorImage);
    }

    @Override
    public void onResourceReady(final Bitmap bitmap, final Transition<? super Bitmap> transition) {
        if (asyncGetter.richText.maxWidth > 0) {
            // A bitmap narrower than half the usable width is drawn at double size. For example,
            // with maxWidth 1000 a 300x200 bitmap gets bounds 600x400.
            if (bitmap.getWidth() * 2 < asyncGetter.richText.maxWidth) {
                Drawable drawable = new BitmapDrawable(asyncGetter.richText.getContext().getResources(), bitmap);
                drawable.setBounds(0, 0, bitmap.getWidth() * 2, bitmap.getHeight() * 2);
                imageDrawable.setBounds(drawable.getBounds());
                imageDrawable.setDrawable(drawable);
            } else {
                // A wider bitmap is fitted to maxWidth and keeps its aspect ratio. For example,
                // 1200x600 at maxWidth 1000 gives a ratio of 0.5 and bounds 1000x500. A zero-width
                // bitmap falls back to ratio 1.
                float ratio = bitmap.getWidth() == 0 ? 1 : (float) bitmap.getHeight() / bitmap.getWidth();
                Drawable drawable = new BitmapDrawable(asyncGetter.richText.getContext().getResources(), bitmap);
                drawable.setBounds(0, 0, asyncGetter.richText.maxWidth, (int) (asyncGetter.richText.maxWidth * ratio));
                imageDrawable.setBounds(drawable.getBounds());
                imageDrawable.setDrawable(drawable);
            }
        } else {
            // When no positive width is known, the bitmap is doubled with no cap, so a 700x300
            // bitmap becomes 1400x600.
            Drawable drawable = new BitmapDrawable(asyncGetter.richText.getContext().getResources(), bitmap);
            drawable.setBounds(0, 0, bitmap.getWidth() * 2, bitmap.getHeight() * 2);
            imageDrawable.setBounds(drawable.getBounds());
            imageDrawable.setDrawable(drawable);
        }
        //重新设置文本
        asyncGetter.richText.setText(asyncGetter.richText.getText());
    }

    @Override
    public void onLoadStarted(@Nullable final Drawable placeholder) {
        // Until the bitmap arrives, the wrapper shows the shared placeHolder at the placeholder's
        // own bounds.
        imageDrawable.setBounds(asyncGetter.richText.placeHolder.getBounds());
        imageDrawable.setDrawable(asyncGetter.richText.placeHolder);
    }
}
