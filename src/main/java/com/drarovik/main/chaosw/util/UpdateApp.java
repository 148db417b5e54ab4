/*
 * Starts an in-app update: checkVersion fills an appupdate.UpdateConfig for the UI, then an
 * appupdate.Updater with the URL, a save folder under getDownloadPath(), the notification id and
 * the installed version name, and calls start(). The other methods read storage and package info
 * used by this flow.
 */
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
        appupdate.UpdateConfig uiConfig = new appupdate.UpdateConfig();
        uiConfig.setShowProgress(true);// 是否显示下载进度界面
        uiConfig.setShowNotification(true);// 是否在下载时显示Notification
        uiConfig.setUseDefaultService(true);// 是否使用默认的服务进行下载
        uiConfig.setShowDialog(true);// 是否显示默认的更新对话框
        // isForce passes straight through; the other UI switches are fixed to true.
        uiConfig.setForce(isForce);//是否强制更新
        uiConfig.setOnCloseListener(ignored -> {
            // 更新界面关闭时无需处理
        });
        uiConfig.setShowNotification(true);
        appupdate.Updater updater = appupdate.Updater.with(mActivity);// 生成Updater
        // Every download is saved under the same name in the AppUpdate folder.
        updater.setApkName("common.apk");
        updater.setUrl(url);// 下载的地址
        updater.setSavePath(UpdateApp.getDownloadPath() + "/AppUpdate");//设置下载文件的存储路径
        // hasDialog sets the Updater's own flag, apart from the config's setShowDialog(true).
        updater.setShowDialog(hasDialog);// 是否显示更新界面
        updater.setIcon(R.mipmap.ic_launcher);// 显示下载进度界面的顶部图标
        updater.setConfig(uiConfig);// UI配置
        updater.setContent(content);// 更新内容
        updater.setVersionName(getVersionName(mActivity));//当前版本号
        updater.setNotifyId(notifyId);// 通知栏ID
        updater.start();// 开始
    }

    /**
     * 获取下载文件的存储路径
     */
    public static String getDownloadPath(){
        // Fall back to the internal data directory when external storage is missing, logging the
        // switch.
        File dir = Environment.getExternalStorageDirectory();
        if(null == dir||!dir.exists()){
            LogUtil.d("createPath:未检测到SD卡,将使用内部存储! ");
            dir = Environment.getDataDirectory();
        }
        return dir.getPath();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // Looks up this app's own package; any exception is printed and null returned.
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
        // versionCode of the installed package as read by getPackageInfo.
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
