/*
 * Builds and sends a WeChat share request on a worker thread. It loads share.getImg() through
 * Glide, turns the image into the message thumbnail, sets the scene and calls api.sendReq. If
 * loading or sending throws, the catch block sends the same message with the launcher icon as its
 * thumbnail, so a share is still attempted. The finally block hands the Glide request back in
 * every case.
 */
package com.drarovik.main.chaosw.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.mvp.model.Share;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 微信分享子线程
 */
final class WeChatShareRunnable implements Runnable {
    // 活动对象
    final Activity activity;
    // 分享对象
    final Share share;
    // 微信媒体消息
    final WXMediaMessage message;
    // 微信场景
    final String scene;
    // 微信接口
    final IWXAPI api;

    WeChatShareRunnable(Activity activity, Share share, WXMediaMessage message, String scene, IWXAPI api) {
        this.activity = activity;
        this.share = share;
        this.message = message;
        this.scene = scene;
        this.api = api;
    }

    @Override
    public void run() {
        Bitmap bmp = null;
        FutureTarget<Bitmap> future = null;
        try {
            // Requests the image at its original size; future.get() blocks this thread until the
            // image loads or fails.
            future = Glide.with(activity).asBitmap()
                    .load(share.getImg())
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            bmp = future.get();
            LogUtils.d(bmp != null);
            if (bmp != null) {
                // A loaded bitmap goes through BitmpUtils with the argument 64; a null result
                // falls back to the ic_dot drawable.
                byte[] thum = BitmpUtils.bmpToByteArray(bmp, 64);
                message.thumbData = thum;
            } else {
                message.thumbData = ShareUtils.bmpToByteArray(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_dot), true);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = ShareUtils.buildTransaction("chaosw");
            req.message = message;
            // Only "Wechat" and "MOMENTS" set a scene (chat or timeline); any other value leaves
            // req.scene at its default.
            if ("Wechat".equals(scene)) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            if ("MOMENTS".equals(scene)) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception reaches this block, including a failed load, and the request is
            // rebuilt with the ic_launcher icon as its thumbnail.
            message.thumbData = ShareUtils.bmpToByteArray(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher), true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = ShareUtils.buildTransaction("chaosw");
            req.message = message;
            if ("Wechat".equals(scene)) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            if ("MOMENTS".equals(scene)) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            api.sendReq(req);
        } finally {
            // Released to Glide only after the bytes were taken; bmp must not be used after this.
            if (future != null) {
                Glide.with(activity).clear(future);
            }
        }
    }
}
