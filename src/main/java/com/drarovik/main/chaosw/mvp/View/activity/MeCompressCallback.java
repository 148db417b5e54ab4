/*
 * Luban compression callbacks for MeActivity: loading is shown at start and hidden on either
 * outcome, a compressed file is uploaded through the activity's presenter by its absolute path,
 * and a failure shows a toast asking to upload again.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import com.drarovik.main.chaosw.mvp.Presenter.MePresenter;
import com.drarovik.main.chaosw.util.AppToast;

import java.io.File;

import top.zibin.luban.OnCompressListener;

class MeCompressCallback implements OnCompressListener {
  final MeActivity activity;

  MeCompressCallback(MeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(File file) {
    activity.hideLoading();
    // The cast requires the activity's presenter to be a MePresenter; any other type throws
    // ClassCastException.
    MePresenter mvpPresenter = (MePresenter) activity.mvpPresenter;
    mvpPresenter.uploadPictures(file.getAbsolutePath());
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
