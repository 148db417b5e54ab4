/*
 * Handles the result of a storage permission request. When granted, it logs the grant and starts
 * DownloadService's download tasks for the held GradeHour. When denied, it tells the user why the
 * feature cannot be used.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.db.entity.GradeHour;
import com.drarovik.main.chaosw.service.DownloadService;
import com.drarovik.main.chaosw.util.AppToast;

import java.util.List;

/**
 * 获取存储权限回调，如果拿到权限了则进行下载
 */
class StorageDownloadPermissionCallback implements PermissionUtils.FullCallback {
    final BoughtDirectoryAdapter adapter;
    final GradeHour hour;

    StorageDownloadPermissionCallback(BoughtDirectoryAdapter adapter, GradeHour hour) {
        this.adapter = adapter;
        this.hour = hour;
    }

    @Override
    public void onGranted(List<String> permissionsGranted) {
        LogUtils.a("获取权限成功");
        DownloadService.starDownloadTasks(adapter.mContext, hour);
    }

    @Override
    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
        // Both checks run on their own, so mixed results show both toasts. Permissions denied
        // forever also open the app settings screen, because the system will no longer prompt for
        // them.
        if (permissionsDeniedForever.size() > 0) {
            AppToast.showToast("您永久拒绝手机存储权限，请您手动开启该权限");
            PermissionUtils.launchAppDetailsSettings();
        }
        if (permissionsDenied.size() > 0) {
            AppToast.showToast("拒绝该权限将无法使用该功能");
        }
    }
}
