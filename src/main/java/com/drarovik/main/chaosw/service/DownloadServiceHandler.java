/*
 * Turns messages sent to the download service into actions: what 0 starts a download for the
 * GradeHour carried in obj, and what -1 warns of low storage.
 */
package com.drarovik.main.chaosw.service;

import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.db.entity.GradeHour;
import com.drarovik.main.chaosw.util.AppToast;

class DownloadServiceHandler extends Handler {

    final DownloadService service;

    DownloadServiceHandler(DownloadService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                //开始任务
                GradeHour gradeHour= (GradeHour) msg.obj;
                // Each task uses one download thread and is stored under its GradeHour ID so the
                // service can find it later; the service is then kept in the foreground with
                // notification ID 1.
                DownloadTask downloadTask=new DownloadTask(gradeHour,1, service);
               downloadTask.download();
                DownloadService.mapDownloadTasks.put(gradeHour.getGradeHourID(), downloadTask);
                LogUtils.d("成功" );
                service.startForeground(1,  service.getNotification());
                break;
            case -1:
                // Shows a toast saying the phone is low on storage.
                AppToast.showToast("手机内存不足");
                break;
        }
    }
}
