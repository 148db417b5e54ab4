/*
 * Permission result handler for MeActivity. On a grant it shows the activity's popup window
 * centred over its iv view, building the popup from the activity's view the first time and keeping
 * it in the activity's customPopWindow field so later grants reuse it. On a denial it shows
 * toasts, and for a permanent denial it also opens the app's system settings.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.Gravity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.CustomPopWindow;

import java.util.List;

class MePermissionCallback implements PermissionUtils.FullCallback {
  final MeActivity activity;

  MePermissionCallback(MeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGranted(List<String> granted) {
    LogUtils.d("获取权限成功");
    if (activity.customPopWindow != null) {
      activity.customPopWindow.showAtLocation(activity.iv, Gravity.CENTER, 0, 0);
    } else {
      // The result of showAtLocation is stored in customPopWindow, so the next grant takes the
      // non-null branch and shows the same popup again without rebuilding it.
      activity.customPopWindow = new CustomPopWindow.PopupWindowBuilder(activity)
            .setView(activity.view)
            .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
            .setBgDarkAlpha(0.5f) // 控制亮度
            .create()
            .showAtLocation(activity.iv, Gravity.CENTER, 0, 0);
    }
  }

  @Override
  public void onDenied(List<String> deniedForever, List<String> denied) {
    // Both lists are checked separately, so a mix of permanent and plain denials produces two
    // toasts.
    if(deniedForever.size()>0){
      AppToast.showToast("您永久拒绝手机存储权限或相机权限，请您手动开启该权限");
      PermissionUtils.launchAppDetailsSettings();
    }
    if(denied.size()>0){
      AppToast.showToast("拒绝该权限将无法使用该功能");
    }
  }
}
