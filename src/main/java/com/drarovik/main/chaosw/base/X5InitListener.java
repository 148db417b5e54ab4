/*
 * Logs the two completion callbacks of Tencent X5 web-core preinitialization, including the
 * success flag passed to onViewInitFinished.
 */
package com.drarovik.main.chaosw.base;

import com.drarovik.main.chaosw.util.LogUtil;
import com.tencent.smtt.sdk.QbSdk;

class X5InitListener implements QbSdk.PreInitCallback {
    final App app;

    X5InitListener(App app) {
        this.app = app;
    }

    @Override
    public void onViewInitFinished(boolean success) {
        LogUtil.d("x5內核初始化完成的回调:"+(success?"x5内核加载成功":"x5内核加载失败")+success);

    }

    @Override
    public void onCoreInitFinished() {
        LogUtil.d("x5內核初始化完成");


    }
}
