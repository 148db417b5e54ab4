/*
 * Download listener for the M3U8 download screen that overrides each task callback shown (pending,
 * prepare, success, pause, item, progress and error) and passes every one straight to the
 * OnM3U8DownloadListener base implementation, so the behaviour is whatever that base class
 * defines. The stored activity is not read in this class.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import com.drarovik.main.chaosw.m3u8.M3U8Task;
import com.drarovik.main.chaosw.m3u8.OnM3U8DownloadListener;

class M3u8DownloadListenerAdapter extends OnM3U8DownloadListener {
  final M3u8DownloadActivity activity;

  M3u8DownloadListenerAdapter(M3u8DownloadActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDownloadPending(M3U8Task task) {
    super.onDownloadPending(task);
  }

  @Override
  public void onDownloadPrepare(M3U8Task task) {
    super.onDownloadPrepare(task);
  }

  @Override
  public void onDownloadSuccess(M3U8Task task) {
    super.onDownloadSuccess(task);
  }

  @Override
  public void onDownloadPause(M3U8Task task) {
    super.onDownloadPause(task);
  }

  @Override
  public void onDownloadItem(M3U8Task task, long itemFileSize, int totalTs, int curTs) {
    super.onDownloadItem(task, itemFileSize, totalTs, curTs);
  }

  @Override
  public void onDownloadProgress(M3U8Task task) {
    super.onDownloadProgress(task);
  }

  @Override
  public void onDownloadError(M3U8Task task, Throwable errorMsg) {
    super.onDownloadError(task, errorMsg);
  }
}
