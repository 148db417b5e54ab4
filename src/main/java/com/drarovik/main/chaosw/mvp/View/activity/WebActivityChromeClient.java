/*
 * Web view chrome client that hides the activity's loading indicator once a page reports full
 * progress, and shows the page title in the activity's title bar.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.text.TextUtils;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class WebActivityChromeClient extends WebChromeClient {
  final WebActivity activity;

  WebActivityChromeClient(WebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int progress) {
    super.onProgressChanged(view, progress);
    // Progress is reported from 0 to 100, so loading is hidden only on the final callback.
    if (progress == 100) {
      activity.hideLoading();
    }
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
    // A page with an empty or null title falls back to the activity's own title.
    if (!TextUtils.isEmpty(title)) {
      activity.mb.setTitle(title);
    } else {
      activity.mb.setTitle(activity.title);
    }
  }
}
