/*
 * Glide target for a cover bitmap that only logs once the bitmap is ready; it neither displays nor
 * stores the image, and the presenter it holds is not read here.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/** 封面观察器
 */
class CoverBitmapTarget extends SimpleTarget<Bitmap> {

     final BoughtDirectoryPresenter presenter;

     CoverBitmapTarget(BoughtDirectoryPresenter presenter) {

          this.presenter = presenter;
     }

     @Override
     public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

          LogUtils.d("成功2");

     }

}
