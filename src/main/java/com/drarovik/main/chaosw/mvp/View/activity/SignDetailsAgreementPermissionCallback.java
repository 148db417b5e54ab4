/*
 * Permission result handler for the agreement signing screen. On a grant it shows the activity's
 * popup window centred over the mb view, building it from the activity's view with a darkened
 * background the first time and caching it in the activity's customPopWindow field. On a denial it
 * shows toasts, and a permanent denial also opens the app's system settings page.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.Gravity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.CustomPopWindow;

import java.util.List;

class SignDetailsAgreementPermissionCallback implements PermissionUtils.FullCallback {
  final SignDetailsAgreementActivity activity;

  SignDetailsAgreementPermissionCallback(SignDetailsAgreementActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGranted(List<String> granted) {
    LogUtils.d("获取权限成功");
    if (activity.customPopWindow != null) {
      activity.customPopWindow.showAtLocation(activity.mb, Gravity.CENTER, 0, 0);
    } else {
      // The value returned by showAtLocation becomes customPopWindow, so a later grant takes the
      // non-null branch and reshows the cached popup.
      activity.customPopWindow = new CustomPopWindow.PopupWindowBuilder(activity)
              .setView(activity.view)
              .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
              .setBgDarkAlpha(0.5f) // 控制亮度
              .create()
              .showAtLocation(activity.mb, Gravity.CENTER, 0, 0);
    }
  }

  @Override
  public void onDenied(List<String> deniedForever, List<String> denied) {
    // The two checks are independent, so a result with both permanent and plain denials shows both
    // toasts.
    if (deniedForever.size() > 0) {
      AppToast.showToast("您永久拒绝手机存储权限或相机权限，请您手动开启该权限");
      PermissionUtils.launchAppDetailsSettings();
    }
    if (denied.size() > 0) {
      AppToast.showToast("拒绝该权限将无法使用该功能");

    }
  }
}
