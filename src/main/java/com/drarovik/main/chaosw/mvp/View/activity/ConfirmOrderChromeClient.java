/*
 * Hides the confirm-order activity's loading indicator once the embedded web page reports 100
 * percent progress. Every progress update is still passed to the superclass first.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebChromeClient;

class ConfirmOrderChromeClient extends WebChromeClient {
  final ConfirmOrderActivity activity;

  ConfirmOrderChromeClient(ConfirmOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView webView, int progress) {
    super.onProgressChanged(webView, progress);
    if (progress == 100) {
      activity.hideLoading();
    }
  }
}
