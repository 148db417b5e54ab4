/*
 * Handler tied to the M3U8 download screen; handleMessage only delegates to the base Handler, so
 * messages sent here get no screen-specific handling.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Handler;
import android.os.Message;

class M3u8DownloadHandler extends Handler {
  final M3u8DownloadActivity activity;

  M3u8DownloadHandler(M3u8DownloadActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
  }
}
