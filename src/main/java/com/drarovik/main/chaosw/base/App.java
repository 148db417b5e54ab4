package com.drarovik.main.chaosw.base;

import android.app.Application;
import android.os.Handler;

import com.blankj.utilcode.util.Utils;
import com.drarovik.main.chaosw.db.gen.DbHelper;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.message.PushAgent;

/**
 * The application: sets up the tool library, the download database, Umeng push (message and click handlers, device
 * registration) and the X5 web core.
 */
public class App extends Application {
    public Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Utils.init must come first, because later code reaches the application through
        // Utils.getApp, as getCheckVersionMap does.
        Utils.init(this);
        DbHelper.init(this);
        // Created in onCreate on the main thread, so it posts to the main looper.
        handler = new Handler();
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setMessageHandler(new UmengPushMessageHandler(this));
        pushAgent.setNotificationClickHandler(new UmengClickHandler(this));
        pushAgent.register(new UmengRegisterCallback(this));
        QbSdk.initX5Environment(this, new X5InitListener(this));
    }
}
