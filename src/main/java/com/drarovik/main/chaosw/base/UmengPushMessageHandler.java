/*
 * Customizes how Umeng push messages arrive. Custom messages are reported as clicked through the
 * app's handler. Notification messages go to CustomActionController before the default display.
 * Messages with builder_id 1 get a notification built from the notification_view layout, and other
 * builder ids use the library's default notification.
 */
package com.drarovik.main.chaosw.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.custom.CustomActionController;
import com.drarovik.main.chaosw.util.LogUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

//自定义消息处理
class UmengPushMessageHandler extends UmengMessageHandler {
    final App app;
    UmengPushMessageHandler(App app) {
        this.app = app;
    }

    @Override
    public void dealWithCustomMessage(final Context context, final UMessage msg) {
        LogUtil.i("友盟"+msg.toString());
        // trackMsgClick is posted to app.handler rather than run in this callback, and the message
        // counts as clicked as soon as it arrives.
        app.handler.post(() -> {
            UTrack.getInstance(app.getApplicationContext()).trackMsgClick(msg);
        });
    }

    @Override
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        LogUtil.i("友盟"+msg.toString());

        // A true result means the controller consumed the message, so no default notification is
        // shown.
        if (CustomActionController.dealWithNotificationMessage(context, msg)) {
            return;
        }
        super.dealWithNotificationMessage(context, msg);
    }

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        LogUtil.i("友盟"+msg.builder_id);

        // Only builder_id 1 uses the custom layout; for example, builder_id 0 returns the
        // library's default notification.
        if (msg.builder_id != 1) {
            return super.getNotification(context, msg);
        }
        Notification.Builder builder = null;
        // From Android O a notification must belong to a channel; re-creating an existing channel
        // id only updates it, so this is done on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("upush_default", getChannelName(context), NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            builder = new Notification.Builder(context, "upush_default");
        } else {
            builder = new Notification.Builder(context);
        }
        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(),R.layout.notification_view);
        myNotificationView.setTextViewText(R.id.notification_title, msg.title);
        myNotificationView.setTextViewText(R.id.notification_text, msg.text);
        myNotificationView.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, msg));
        // The small icon is set both in the custom view and on the builder, because the status bar
        // needs a small icon whatever content view is used.
        myNotificationView.setImageViewResource(R.id.notification_small_icon, getSmallIconId(context, msg));
        builder.setContent(myNotificationView)
                .setSmallIcon(getSmallIconId(context, msg))
                .setTicker(msg.ticker)
                .setAutoCancel(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setStyle(new Notification.BigTextStyle());
        }

        // getNotification is the older equivalent of build().
        return builder.getNotification();
    }

    private String getChannelName(Context context) {
        String name = PushAgent.getInstance(context).getNotificationChannelName();
        // A null or empty name from the SDK falls back to "Default".
        return TextUtils.isEmpty(name) ? "Default" : name;
    }
}
