/*
 * Glide target that shows each loaded bitmap in the PhotoView passed at construction, calling
 * setImageBitmap once the resource is ready. Only onResourceReady is overridden, so the other load
 * events use SimpleTarget's default behaviour.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drarovik.main.chaosw.util.photoview.PhotoView;

/**
 * 图片ImageTarget
 */
class PhotoImageTarget extends SimpleTarget<Bitmap> {
    final PhotoView view;
    final ImageViewAdapter adapter;

    PhotoImageTarget(ImageViewAdapter adapter, PhotoView imageView) {
        this.adapter = adapter;
        this.view = imageView;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        view.setImageBitmap(resource);
    }
}
