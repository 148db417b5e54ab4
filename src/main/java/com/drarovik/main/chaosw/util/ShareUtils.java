package com.drarovik.main.chaosw.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.mvp.model.Share;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a course link (Share.img, the only field the server sends). WeChat and Moments go
 * through the WeChat SDK; QQ and QQ zone, whose SDK is not used here, through a send intent to
 * their apps, or the system chooser when they are not installed.
 */
public class ShareUtils {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static void ShareQQspace(Share share, Activity activity) {
        sendText(share, activity, "com.qzone");
    }

    public static void ShareQQ(Share share, Activity activity) {
        sendText(share, activity, "com.tencent.mobileqq");
    }

    public static void ShareWechat(Share share, Activity activity) {
        shareWX(share, activity, "Wechat");
    }

    public static void ShareMoments(Share share, Activity activity) {
        shareWX(share, activity, "MOMENTS");
    }

    private static void sendText(Share share, Activity activity, String pkg) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, share.getImg());
        intent.setPackage(pkg);
        // When the target app is not installed, the package is cleared and the user picks an app
        // instead.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent.setPackage(null);
            intent = Intent.createChooser(intent, null);
        }
        activity.startActivity(intent);
    }

    /**
     * The thumbnail is fetched off the main thread by WeChatShareRunnable, which then sends.
     */
    private static void shareWX(Share share, Activity activity, String scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
        // The app id is registered before WeChatShareRunnable sends anything through this api.
        api.registerApp(WX_APP_ID);
        WXWebpageObject webpage = new WXWebpageObject(share.getImg());
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = activity.getString(R.string.app_name);
        // scene is passed on as given, so the runnable decides how "Wechat" and "MOMENTS" are told
        // apart.
        new Thread(new WeChatShareRunnable(activity, share, message, scene, api)).start();
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect here.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        // With needRecycle the bitmap is recycled after encoding and cannot be drawn or used
        // again.
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }

    public static String buildTransaction(String type) {
        // Example: "webpage" gives "webpage" followed by the current millis. Two calls in the same
        // millisecond give the same value.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
