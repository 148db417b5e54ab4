package com.drarovik.main.chaosw.util;

import android.os.Environment;
import android.os.StatFs;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class FileUtil {

    /**
     * The app's folder of that name in its external files area, created if missing.
     */
    public static String getExternalFilesDir(String name) {
        // Null when external storage is unavailable; the folder then goes under the internal files
        // area.
        File dir = Utils.getApp().getExternalFilesDir(name);
        if (dir == null)
            dir = new File(Utils.getApp().getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Folder for the app's own working files (compressed pictures).
     */
    public static String getPath() {
        return getExternalFilesDir("images");
    }

    /**
     * The file ending of a URL's path, with its dot ("" when it has none), e.g. ".mp4".
     */
    public static String getUrlSuffix(String url) {
        if (url == null)
            return "";
        // Example: ".../a.b/v.mp4?t=1" becomes ".../a.b/v.mp4" and gives ".mp4". For
        // ".../a.b/file" the last dot comes before the last slash, so the result is "".
        String path = url.split("[?#]")[0];
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        return dot > slash ? path.substring(dot) : "";
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // A folder or a missing path gives false and is left alone.
        return file.isFile() && file.delete();
    }

    public static void deleteFileOrDirectory(File file) {
        // Children are deleted first because File.delete fails on a folder that still has entries.
        // For a plain file listFiles is null.
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                deleteFileOrDirectory(child);
        file.delete();
    }

    /**
     * Free bytes on the external storage.
     */
    public static long getSdAvaliableSize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes();
    }
}
