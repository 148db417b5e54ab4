package com.drarovik.main.chaosw.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.drarovik.main.chaosw.R;

import java.io.File;

public class UpdateApp {

    /**
     * 版本更新
     *
     * @param mActivity    当前Activity
     * @param hasDialog    是否显示更新界面
     * @param isForce      强制更新 (true为强制更新)
     * @param url          下载地址
     * @param content      更新提示
     * @param notifyId    通知栏id
     */
    public static void checkVersion(Activity mActivity, boolean hasDialog, boolean isForce,
                                    String url, String content, int notifyId){
        c.b.a.b.a_2 uiConfig = new c.b.a.b.a_2();
        uiConfig.b(true);// 是否显示下载进度界面
        uiConfig.d(true);// 是否在下载时显示Notification
        uiConfig.a(true);// 是否使用默认的服务进行下载
        uiConfig.e(true);// 是否显示默认的更新对话框
        uiConfig.c(isForce);//是否强制更新
        uiConfig.a(ignored -> {
            // 更新界面关闭时无需处理
        });
        uiConfig.d(true);
        c.b.a.e.a_2 updater = c.b.a.e.a_2.a(mActivity);// 生成Updater
        updater.b("common.apk");
        updater.c(url);// 下载的地址
        updater.e(UpdateApp.getDownloadPath() + "/AppUpdate");//设置下载文件的存储路径
        updater.a(hasDialog);// 是否显示更新界面
        updater.b(R.mipmap.ic_launcher);// 显示下载进度界面的顶部图标
        updater.a(uiConfig);// UI配置
        updater.a(content);// 更新内容
        updater.d(getVersionName(mActivity));//当前版本号
        updater.a(notifyId);// 通知栏ID
        updater.a();// 开始
    }

    /**
     * 获取下载文件的存储路径
     */
    public static String getDownloadPath(){
        // Falls back to the data directory when external storage is missing.
        File dir = Environment.getExternalStorageDirectory();
        if(null == dir||!dir.exists()){
            LogUtil.d("createPath:未检测到SD卡,将使用内部存储! ");
            dir = Environment.getDataDirectory();
        }
        return dir.getPath();
    }

    /**
     * Returns null when the package cannot be read, and both version getters then throw a
     * NullPointerException.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 返回程序版本code
     */
    public static int getVersionCode(Context context) {
        PackageInfo pi = getPackageInfo(context);
        return pi.versionCode;
    }

    /**
     * 返回程序版本名
     */
    public static String getVersionName(Context context) {
        PackageInfo pi = getPackageInfo(context);
        return pi.versionName;
    }
}
