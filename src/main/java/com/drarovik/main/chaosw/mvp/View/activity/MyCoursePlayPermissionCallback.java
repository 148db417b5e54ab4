/*
 * Reacts to the outcome of a permission request. A grant is only logged. A denial shows a toast,
 * and a permanent denial also opens the app's system settings page so the user can enable it by
 * hand.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.util.AppToast;

import java.util.List;

class MyCoursePlayPermissionCallback implements PermissionUtils.FullCallback {
  final MyCoursePlayActivity activity;

  MyCoursePlayPermissionCallback(MyCoursePlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGranted(List<String> granted) {
    LogUtils.d("获取权限成功");
  }

  @Override
  public void onDenied(List<String> deniedForever, List<String> denied) {

    if (deniedForever.size() > 0) {

      AppToast.showToast("您永久拒绝手机存储权限，请您手动开启该权限");

      PermissionUtils.launchAppDetailsSettings();
    }
    // Both branches run when some permissions are denied forever and others only this time, which
    // gives two toasts.
    if (denied.size() > 0) {
      AppToast.showToast("拒绝该权限将无法使用该功能");
    }
  }
}
