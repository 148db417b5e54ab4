/*
 * Click handler that prepares the M3U8 downloader: it resolves a per-user download directory,
 * creates it if it is absent, points the downloader configuration at it with debug mode on,
 * attaches the activity's download listener and sets an encryption key. No download is started in
 * this method.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.db.entity.GradeHour;
import com.drarovik.main.chaosw.m3u8.M3U8Downloader;
import com.drarovik.main.chaosw.m3u8.M3U8DownloaderConfig;

import java.io.File;

class M3u8DownloadStartClickListener implements View.OnClickListener {
  final M3u8DownloadActivity activity;

  M3u8DownloadStartClickListener(M3u8DownloadActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    GradeHour hour = new GradeHour();
    File saveDir = new File(UserDaoHelper.getUseDownFile(hour.getUserID()));
    if (!saveDir.exists()) {
      // mkdir creates only the last path segment, so this needs the parent directory to exist
      // already.
      saveDir.mkdir();
    }
    M3U8DownloaderConfig.build()
            .setSaveDir(saveDir.getAbsolutePath())
            .setDebugMode(true);
    M3U8Downloader.getInstance()
            .setOnM3U8DownloadListener(activity.onM3U8DownloadListener);
    M3U8Downloader.getInstance().setEncryptKey("ENCRYPT_KEY_PLACEHOLDER");
  }
}
