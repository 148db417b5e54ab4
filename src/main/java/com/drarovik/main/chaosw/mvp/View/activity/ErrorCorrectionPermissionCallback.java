/*
 * Handles a permission request result for the error-correction screen: a grant opens the
 * activity's dialog, a denial shows a toast, and a permanent denial also opens the app's system
 * settings page.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.drarovik.main.chaosw.util.AppToast;

import java.util.List;

class ErrorCorrectionPermissionCallback implements PermissionUtils.FullCallback {
  final ErrorCorrectionActivity activity;

  ErrorCorrectionPermissionCallback(ErrorCorrectionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGranted(List<String> granted) {
    activity.showDialog();
  }

  @Override
  public void onDenied(List<String> deniedForever, List<String> denied) {
    // The two checks are independent, so a mix of permanent and plain denials shows two toasts.
    if (deniedForever.size() > 0) {
      AppToast.showToast("您永久拒绝手机存储权限和相机权限，请您手动开启该权限");
      PermissionUtils.launchAppDetailsSettings();
    }
    if (denied.size() > 0) {
      AppToast.showToast("拒绝该权限将无法使用该功能");
    }
  }
}
