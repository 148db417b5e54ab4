/*
 * Rationale hook for PermissionUtils that always continues the pending permission request by
 * calling again(true), without showing an explanation of its own first.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

class PermissionRequestCallback implements PermissionUtils.OnRationaleListener {
    final BoughtDirectoryAdapter adapter;
    PermissionRequestCallback(BoughtDirectoryAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void rationale(UtilsTransActivity activity, ShouldRequest request) {
        request.again(true);
    }
}
