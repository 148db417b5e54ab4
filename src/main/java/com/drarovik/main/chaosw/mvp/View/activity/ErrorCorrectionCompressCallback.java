/*
 * Receives Luban image-compression callbacks for the error-correction screen: loading is shown
 * when compression starts and hidden on success or error, and each compressed file is added to the
 * activity's image lists and shown through its adapter.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import com.drarovik.main.chaosw.util.imagepicker.ImageItem;

import java.io.File;

import top.zibin.luban.OnCompressListener;

class ErrorCorrectionCompressCallback implements OnCompressListener {
  final ErrorCorrectionActivity activity;

  ErrorCorrectionCompressCallback(ErrorCorrectionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(File file) {
    activity.hideLoading();
    // The File list and the ImageItem list grow together, one entry per compressed image, and the
    // adapter is given the whole ImageItem list again each time.
    activity.images.add(file);
    ImageItem imageItem = new ImageItem();
    imageItem.name = file.getName();
    imageItem.path = file.getAbsolutePath();
    activity.selImageList.add(imageItem);
    activity.adapter.setImages(activity.selImageList);
  }

  @Override
  public void onError(Throwable e) {
    activity.hideLoading();
  }

  @Override
  public void onStart() {
    activity.showLoading(true);
  }
}
