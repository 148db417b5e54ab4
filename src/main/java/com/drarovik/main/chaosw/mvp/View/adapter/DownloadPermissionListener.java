package com.drarovik.main.chaosw.mvp.View.adapter;

import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.drarovik.main.chaosw.mvp.model.PaperBean;
import com.drarovik.main.chaosw.util.AppToast;

import java.util.List;

/**
 * Permission callback that starts the paper download only after storage access is granted.
 */
class DownloadPermissionListener implements PermissionUtils.FullCallback {

    final PaperTableAdapter tableAdapter;
    final PaperBean paperBean;
    final View view;

    DownloadPermissionListener(PaperTableAdapter tableAdapter, PaperBean paperBean, View view) {
        this.tableAdapter = tableAdapter;
        this.paperBean = paperBean;
        this.view = view;
    }

    @Override
    public void onGranted(List<String> permissionsGranted) {
        tableAdapter.download(paperBean,view);
    }

    @Override
    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
        // After a "denied forever" answer the app can no longer show the request, so the user is
        // told to enable it by hand and PermissionUtils.launchAppDetailsSettings() is called.
        if (permissionsDeniedForever.size()>0){
            AppToast.showToast("您永久拒绝手机存储权限，请您手动开启该权限");
            PermissionUtils.launchAppDetailsSettings();

        }
        // Both toasts can appear when some permissions are denied forever and others only this
        // time.
        if (permissionsDenied.size()>0){
            AppToast.showToast("拒绝该权限将无法使用该功能");
        }


    }
}
