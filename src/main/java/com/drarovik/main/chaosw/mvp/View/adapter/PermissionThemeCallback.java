/*
 * Applies R.style.AppTheme to the activity that PermissionUtils creates while requesting
 * permissions, so that screen is styled with the app's theme.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.drarovik.main.chaosw.R;

/**
 * 权限申请回调
 */
class PermissionThemeCallback implements PermissionUtils.ThemeCallback {
    final BoughtDirectoryAdapter adapter;

    PermissionThemeCallback(BoughtDirectoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onActivityCreate(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }
}
