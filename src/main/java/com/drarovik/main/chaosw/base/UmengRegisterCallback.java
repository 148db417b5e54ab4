/*
 * Receives the outcome of Umeng push registration and only logs it: the device token on success,
 * or the two failure strings on failure.
 */
package com.drarovik.main.chaosw.base;

import com.drarovik.main.chaosw.util.LogUtil;
import com.umeng.message.IUmengRegisterCallback;

class UmengRegisterCallback implements IUmengRegisterCallback {
    final App app;

    UmengRegisterCallback(App app) {
        this.app = app;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.d("友盟注册成功：" +
                "deviceToken：-------->  " + s);
    }

    @Override
    public void onFailure(String s, String s1) {
        LogUtil.d("友盟注册失败：-------->  " +
                "s:" + s + "," +
                "s1:" + s1);
    }
}
