/*
 * Routes push-notification click actions to CustomActionController first and, when it returns
 * false, lets the Umeng default handling run instead. Custom actions have no default fallback and
 * are only logged when the controller declines them.
 */
package com.drarovik.main.chaosw.base;

import android.content.Context;

import com.drarovik.main.chaosw.custom.CustomActionController;
import com.drarovik.main.chaosw.util.LogUtil;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

class UmengClickHandler extends UmengNotificationClickHandler {
    final App app;

    UmengClickHandler(App app) {
        this.app = app;
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        // A false result means the controller did not take the action, so the message is just
        // logged.
        if (!CustomActionController.dealWithCustomAction(context, msg)) {
            LogUtil.i("友盟"+msg.toString());
        }
    }

    @Override
    public void launchApp(Context context, UMessage msg) {
        LogUtil.i("友盟"+msg.toString());
        // Logging happens before delegation, so these clicks are recorded whether or not the
        // controller handles them.
        if (!CustomActionController.launchApp(context, msg)) {
            super.launchApp(context, msg);
        }
    }

    @Override
    public void openActivity(Context context, UMessage msg) {
        LogUtil.i("友盟"+msg.toString());
        if (!CustomActionController.openActivity(context, msg)) {
            super.openActivity(context, msg);
        }
    }

    @Override
    public void openUrl(Context context, UMessage msg) {
        LogUtil.i("友盟"+msg.toString());
        if (!CustomActionController.openUrl(context, msg)) {
            super.openUrl(context, msg);
        }
    }
}
