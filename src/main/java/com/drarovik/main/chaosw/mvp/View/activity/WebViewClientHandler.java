/*
 * URL-loading hook for WebActivity's SDK WebView: web-style URLs are loaded inside the same view,
 * and any other scheme is handed to the system as an ACTION_VIEW intent.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class WebViewClientHandler extends WebViewClient {
  final WebActivity activity;

  WebViewClientHandler(WebActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {

    // Returning false for a null URL leaves the load to the WebView itself.
    if (url == null) return false;

    try {
      // A URL starting with http (which covers https) or www stays in the view, while one such as
      // tel:123 falls through to the intent below.
      if (url.startsWith("http") || url.startsWith("https") || url.startsWith("www")) {
        view.loadUrl(url);
        return true;
      }
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      activity.startActivity(intent);
      return true;
    } catch (Exception e) {
      //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
      return false;
    }

  }
}
