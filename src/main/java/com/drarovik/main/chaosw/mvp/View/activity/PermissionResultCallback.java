/*
 * Handles the result of a permission request made for AskQuestionsActivity. When the permissions
 * are granted, it shows the activity's popup centred over mb. On first use it builds that popup
 * from the activity's view and stores it in customPopWindow, and later grants reuse it. When
 * permissions are denied it shows a toast, and if any were denied forever it also opens the app's
 * settings page.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.Gravity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.CustomPopWindow;

import java.util.List;

class PermissionResultCallback implements PermissionUtils.FullCallback {
    final AskQuestionsActivity activity;

    PermissionResultCallback(AskQuestionsActivity askQuestionsActivity) {
        this.activity = askQuestionsActivity;
    }

    @Override
    public void onGranted(List<String> granted) {
        LogUtils.d("获取权限成功");
        if (this.activity.customPopWindow != null) {
            this.activity.customPopWindow.showAtLocation(this.activity.mb, Gravity.CENTER, 0, 0);
        } else {
            // Builds the popup with the background dimmed to half opacity and keeps it on the
            // activity for later grants.
            this.activity.customPopWindow = new CustomPopWindow.PopupWindowBuilder(this.activity)
                    .setView(this.activity.view)
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.5f).create().showAtLocation(this.activity.mb, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onDenied(List<String> foreverDenied, List<String> denied) {
        // Both checks can match in one result, which gives two toasts one after the other.
        if (foreverDenied.size() > 0) {
            AppToast.showToast("您永久拒绝手机存储权限或相机权限，请您手动开启该权限");
            PermissionUtils.launchAppDetailsSettings();
        }
        if (denied.size() > 0) {
            AppToast.showToast("拒绝该权限将无法使用该功能");
        }
    }
}
