// Stand-in for the app-update downloader library (called as c.b.a.*, not served): shows the update prompt and downloads the file; no install.
package appupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Updater {
    private final Activity mActivity;
    private UpdateConfig mConfig = new UpdateConfig();
    private String mApkName;
    private String mUrl;
    private String mSavePath;
    private String mContent;
    private String mVersionName;
    private boolean mShowDialog;
    private int mIcon;

    private Updater(Activity activity) {
        mActivity = activity;
    }

    public static Updater with(Activity activity) {
        return new Updater(activity);
    }

    public Updater setApkName(String apkName) {
        mApkName = apkName;
        return this;
    }

    public Updater setUrl(String url) {
        mUrl = url;
        return this;
    }

    public Updater setSavePath(String savePath) {
        mSavePath = savePath;
        return this;
    }

    // The library's "tell the user when already newest" switch: the stand-in is only called with a newer version.
    public Updater setShowDialog(boolean showDialog) {
        mShowDialog = showDialog;
        return this;
    }

    public Updater setIcon(int icon) {
        mIcon = icon;
        return this;
    }

    public Updater setConfig(UpdateConfig config) {
        mConfig = config;
        return this;
    }

    public Updater setContent(String content) {
        mContent = content;
        return this;
    }

    public Updater setVersionName(String versionName) {
        mVersionName = versionName;
        return this;
    }

    // The stand-in posts no notification, so the id is not kept.
    public Updater setNotifyId(int notifyId) {
        return this;
    }

    public void start() {
        if (!mConfig.showDialog) {
            download();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setIcon(mIcon)
                .setTitle("发现新版本（当前 " + mVersionName + "）")
                .setMessage(mContent)
                .setCancelable(!mConfig.force)
                .setPositiveButton("立即更新", (dialog, which) -> download());
        if (!mConfig.force) builder.setNegativeButton("以后再说", null);
        if (mConfig.closeListener != null) builder.setOnDismissListener(dialog -> mConfig.closeListener.onClose(dialog));
        builder.show();
    }

    private void download() {
        new Thread(() -> {
            File target = new File(mSavePath, mApkName);
            try {
                target.getParentFile().mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                Log.e("Updater", "download failed: " + mUrl, e);
            }
        }).start();
    }
}
