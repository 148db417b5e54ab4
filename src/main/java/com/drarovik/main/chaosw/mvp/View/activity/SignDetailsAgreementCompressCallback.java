/*
 * Luban compression callbacks for the agreement signing screen: loading is shown at start and
 * hidden on either outcome. On success the compressed file is decoded into a bitmap for the
 * activity's setIv1 and the file is then given to the presenter; on failure a toast asks the user
 * to upload again.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.drarovik.main.chaosw.mvp.Presenter.SignDetailsAgreementPresenter;
import com.drarovik.main.chaosw.util.AppToast;

import java.io.File;

import top.zibin.luban.OnCompressListener;

class SignDetailsAgreementCompressCallback implements OnCompressListener {
  final SignDetailsAgreementActivity activity;

  SignDetailsAgreementCompressCallback(SignDetailsAgreementActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(File file) {
    activity.hideLoading();
    // decodeFile returns null when the file cannot be decoded, and that null is passed to setIv1
    // unchanged.
    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
    activity.setIv1(bitmap);
    // The cast requires the activity's presenter to be a SignDetailsAgreementPresenter; any other
    // type throws ClassCastException.
    SignDetailsAgreementPresenter mvpPresenter = (SignDetailsAgreementPresenter) activity.mvpPresenter;
    mvpPresenter.setFiles(file);
  }

  @Override
  public void onError(Throwable e) {
    activity.hideLoading();
    AppToast.showToast("请重新上传");
  }

  @Override
  public void onStart() {
    activity.showLoading(true);
  }
}
