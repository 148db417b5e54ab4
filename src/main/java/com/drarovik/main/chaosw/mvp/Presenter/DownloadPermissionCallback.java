/*
 * Permission callback used before a download: when granted it starts DownloadService with the
 * view's context and the GradeHour, and when refused it tells the user why the feature cannot
 * work.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.db.entity.GradeHour;
import com.drarovik.main.chaosw.service.DownloadService;
import com.drarovik.main.chaosw.util.AppToast;

import java.util.List;

/**权限回调
 */
class DownloadPermissionCallback implements PermissionUtils.FullCallback {
    final BoughtDirectoryPresenter presenter;
    final GradeHour hour;

    DownloadPermissionCallback(BoughtDirectoryPresenter presenter, GradeHour hour) {

        this.presenter = presenter;
        this.hour = hour;
    }

    @Override
    public void onGranted(List<String> permissionsGranted) {
        LogUtils.d("获取权限成功");
        //开启下载服务
        DownloadService.starDownloadTasks(presenter.mvpView.getContext(), hour);

    }

    @Override
    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

        // Both branches can run in one call when some permissions were denied forever and others
        // only this time; a permanent denial also opens the app's settings page, since the system
        // will no longer prompt.
        if (permissionsDeniedForever.size() > 0) {
            AppToast.showToast("您永久拒绝手机存储权限，请您手动开启该权限");
            PermissionUtils.launchAppDetailsSettings();
        }
        if (permissionsDenied.size() > 0) {
            AppToast.showToast("拒绝该权限将无法使用该功能");
        }
    }
}
