/*
 * Prepares video lesson downloads in a started service. starDownloadTasks marks the lesson state
 * "0" in the database and starts the service, and each start spawns a MyThread that reads the
 * remote length, checks free space, preallocates the target file, stores the length and posts
 * MGS_INIT with the lesson to handler, or FAILURE when space is short. Tasks are looked up in the
 * static mapDownloadTasks by lesson ID and are stopped by setting isPause. EventBus messages with
 * code 1 and state "1" or "-1" refresh the foreground notification and stop the service once no
 * task is active.
 */
package com.drarovik.main.chaosw.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.db.GradeHourDaoHelper;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.db.entity.GradeHour;
import com.drarovik.main.chaosw.event.EventBusMess;
import com.drarovik.main.chaosw.mvp.View.fragment.CourseFragment;
import com.drarovik.main.chaosw.mvp.View.fragment.OfflineCourseActivity;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadService extends Service {
    /**
     * Message codes sent to handler: MGS_INIT carries the prepared lesson, FAILURE is sent without
     * an object when storage is short.
     */
    public static final int MGS_INIT = 0;

    public static final int FAILURE = -1;
    /**
     * Created with two threads at class load; onStartCommand recreates it with three only if it
     * has been set to null.
     */
    public static ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) Executors.newFixedThreadPool(2);
    /**
     * Static and insertion-ordered, shared by every static helper and the service instance; keys
     * are lesson IDs from getGradeHourID.
     */
    public static LinkedHashMap<Long, DownloadTask> mapDownloadTasks = new LinkedHashMap<Long, DownloadTask>();

    @SuppressLint("HandlerLeak")
    public Handler handler = new DownloadServiceHandler(this);

    private NotificationManager notificationManager;
    private PendingIntent pendingIntent;
    private String notificationId = "channelId";
    private String notificationName = "channelName";
    private Notification notification;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 彻底删除下载任务
     */
    public static void deleteDownloadTasks(GradeHour gradeHour) {
        // Pausing before removal lets a running task see the flag; an ID with no task is a no-op.
        if (mapDownloadTasks != null) {
            DownloadTask task = mapDownloadTasks.get(gradeHour.getGradeHourID());
            if (task != null) {
                task.isPause = true;
                mapDownloadTasks.remove(gradeHour.getGradeHourID());
            }

        }
    }

    /**
     * get Notification
     */
    final Notification getNotification() {
        // Counts tasks that are neither paused nor complete. Example: three tasks, one paused and
        // one complete, give the text 有1个….
        int amout = 0;
        if (mapDownloadTasks != null) {
            for (Map.Entry<Long, DownloadTask> entry : mapDownloadTasks.entrySet()) {
                DownloadTask downloadTask = entry.getValue();
                if (downloadTask != null && !downloadTask.isPause && !downloadTask.isAll()) {
                    amout++;
                }
            }
        }

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 and later needs a channel before posting; the same fixed channel ID is
            // reused on every call.
            NotificationChannel channel = new NotificationChannel(notificationId, notificationName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        if (pendingIntent == null) {
            // Cached after the first call; tapping the notification opens OfflineCourseActivity.
            pendingIntent = PendingIntent.getActivity(DownloadService.this, 0, new Intent(this, OfflineCourseActivity.class), PendingIntent.FLAG_CANCEL_CURRENT);
        }
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getResources().getString(R.string.app_name) + "正在下载视频")
                .setContentText("有" + amout + "个视频正在下载,点击可查看下载情况")
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(notificationId);
        }

        Notification notification = builder.build();
        return notification;
    }

    public static void starDownloadTasks(Context context, GradeHour mGradeHour) {
        // Offline, only a toast is shown and neither the database state nor the service is
        // touched.
        if (NetworkUtils.isConnected()) {
            GradeHourDaoHelper.updateGradeHourStae(mGradeHour.getGradeHourID(), "0");
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("DOWNLOAD_HOUR", mGradeHour);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8.0 and later requires startForegroundService for a background start,
                // after which the service must call startForeground, which MyThread and
                // updateNotification do.
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } else {
            AppToast.showToast("请检查网络");
        }
    }

    public static void stopAllDownloadTasks() {

        if (mapDownloadTasks != null) {

            for (Map.Entry<Long, DownloadTask> entry : mapDownloadTasks.entrySet()) {
                DownloadTask downloadTask = entry.getValue();
                if (downloadTask != null) {
                    downloadTask.isPause = true;
                    LogUtils.d("暂停");

                }
            }
            // Flags are set before clearing so running tasks that still hold a reference can stop.
            mapDownloadTasks.clear();
        }
    }

    /**
     * Acts as a toggle: an existing task for the lesson is paused and removed, otherwise the
     * lesson is started through starDownloadTasks.
     */
    public static void stopDownloadTasks(Context context, GradeHour mGradeHour) {
        if (mapDownloadTasks != null) {
            DownloadTask downloadTask = mapDownloadTasks.get(mGradeHour.getGradeHourID());
            if (downloadTask != null) {
                downloadTask.isPause = true;
                mapDownloadTasks.remove(mGradeHour.getGradeHourID());


            } else {
                starDownloadTasks(context, mGradeHour);
            }
        } else {
            starDownloadTasks(context, mGradeHour);
        }
    }

    /**
     * 是否全部下载完毕
     */
    public boolean checkAllDownloadFish() {
        if (mapDownloadTasks != null) {
            for (Map.Entry<Long, DownloadTask> entry : mapDownloadTasks.entrySet()) {
                DownloadTask downloadTask = entry.getValue();
                // Returns false at the first task that is unfinished and not paused; an empty map
                // counts as all finished.
                if (downloadTask != null && !downloadTask.isAll() && !downloadTask.isPause) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 初始化前台服务的通知
     */
    public Notification initNotification() {

        // Returns the notification field when it is set; otherwise a generic notification is built
        // on each call.
        if (notification != null) {
            return notification;
        } else {
            PendingIntent pi = PendingIntent.getActivities(this, 0, new Intent[]{new Intent(this, CourseFragment.class)}, 0);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            builder.setContentTitle("后台正在下载视频")
                    .setContentText("content")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher_round))
                    .setContentIntent(pi);
            return builder.build();
        }
    }


    @Override
    @SuppressLint("WrongConstant")
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The guard prevents a second registration on repeated starts, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LogUtils.d(flags + "");
        if (intent == null) {
            // A null intent comes from the system restarting the sticky service; there is no
            // lesson to fetch, so nothing is started.
            return START_STICKY;
        }

        // The static map and pool are recreated only if something set them to null.
        if (mapDownloadTasks == null) {
            mapDownloadTasks = new LinkedHashMap<Long, DownloadTask>();
        }

        if (threadPoolExecutor == null) {

            threadPoolExecutor = (ThreadPoolExecutor) Executors.newFixedThreadPool(3);
        }
        GradeHour mGradeHour = (GradeHour) intent.getSerializableExtra("DOWNLOAD_HOUR");
        LogUtils.d("获得gradeHour成功");
        // Each start command spawns a plain thread for the length request rather than using
        // threadPoolExecutor.
        MyThread mMyThread = new MyThread(mGradeHour);
        mMyThread.start();
        // The return value comes from the base Service implementation.
        return super.onStartCommand(intent, 3, startId);
    }

    /**
     * Sticky, so a registration also receives the last posted EventBusMess; the handler runs on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateNotification(EventBusMess mEventBusMess) {
        if (mEventBusMess != null) {
            if (mEventBusMess.code == 1) {
                if ("1".equals(mEventBusMess.state) || "-1".equals(mEventBusMess.state)) {

                    // Refreshing the foreground notification updates the active count; when every
                    // remaining task is paused or complete the service stops itself, which leads
                    // to onDestroy.
                    startForeground(1, getNotification());
                    if (checkAllDownloadFish()) {
                        stopService(new Intent(this, DownloadService.class));
                    }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("服务销毁");
        // Pauses and drops all tasks, clears sticky events so a later registration does not replay
        // an old message, then removes the foreground notification.
        stopAllDownloadTasks();
        mapDownloadTasks.clear();
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        stopForeground(true);
    }

    public class MyThread extends Thread {
        public GradeHour gradeHour;

        public MyThread(GradeHour gradeHour) {
            this.gradeHour = gradeHour;
        }

        @Override
        public void run() {
            RandomAccessFile raf = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(gradeHour.getUrl()).openConnection();
                // 4000 ms connect timeout; a timeout lands in the outer catch.
                conn.setConnectTimeout(4000);
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Referer", "http://www.video-host.example");
                long lenght = 0;
                // A status other than 200, or a missing or non-positive length (getContentLength
                // gives -1 when unknown), ends the attempt after only refreshing the foreground
                // notification; no message reaches the handler.
                if ((conn.getResponseCode()) != 200) {
                    startForeground(1, getNotification());
                    LogUtils.d("获取长度失败1");
                    return;
                } else {
                    lenght = conn.getContentLength();
                }
                if (lenght <= 0) {
                    startForeground(1, getNotification());
                    return;
                }
                File directory = new File(UserDaoHelper.getUseDownFile(gradeHour.getUserID()));
                // mkdir creates only the last directory level, so the parent path must already
                // exist.
                if (!(directory.exists())) directory.mkdir();
                // The file name joins lesson name, lesson ID and the suffix taken from the URL, so
                // lessons with the same name still get distinct files.
                File file = new File(directory, gradeHour.getGradeHourName()+gradeHour.getGradeHourID() + FileUtil.getUrlSuffix(gradeHour.getUrl()));
                // Compares the remote length in bytes with free storage from FileUtil; on a
                // shortfall FAILURE is posted and no file is created.
                if (lenght > FileUtil.getSdAvaliableSize()) {
                    LogUtils.d("视频长度：" + lenght + "\n" + "手机储存空间" + FileUtil.getSdAvaliableSize());
                    handler.obtainMessage(FAILURE).sendToTarget();
                    return;
                }
                // a failure to preallocate the file is only logged; the download is still initialised
                try {
                    raf = new RandomAccessFile(file, "rwd");
                    // Sizes the file to the full remote length before any data arrives.
                    raf.setLength(lenght);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The length is saved to the database and set on the lesson object before MGS_INIT
                // is posted, so the handler receives the lesson with its length filled in.
                GradeHourDaoHelper.updateGradeHourLength(lenght, gradeHour.getGradeHourID());
                gradeHour.setLenght(lenght);
                handler.obtainMessage(MGS_INIT, gradeHour).sendToTarget();
                LogUtils.d("运行");
            } catch (Exception e) {
                // Any failure in the request or file setup is logged and only refreshes the
                // foreground notification.
                e.printStackTrace();
                LogUtils.d("获取长度失败2");
                startForeground(1, getNotification());
            } finally {
                // The file handle is closed on every path, including early returns and exceptions.
                if (raf != null) {
                    try {
                        raf.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }


        }
    }
}
