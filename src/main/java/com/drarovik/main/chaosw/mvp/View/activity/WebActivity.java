/*
 * Screen that loads the URL and title passed in its start intent into a web view. The back arrow
 * and the hardware back key first step back through the page history and close the screen only
 * when there is no history left. The web view's settings and clients are set before loadUrl.
 * onDestroy detaches and destroys the web view before the base class teardown.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class WebActivity extends MvpActivity {
    /**
     * Intent extra keys shared by startAction, which writes them, and initView, which reads them.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";
    private String url;
    String title;
    MyActionBar mb;
    WebView webview;
    private WebSettings mWebSettings;
    /**
     * Builds the intent with the url and title extras that initView reads.
     */
    public static void startAction(Context mContext, String url, String title) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        mContext.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isCheckLogin() {
        return false;
    }

    /**
     * Back-arrow handler: goes one page back when the web view has history, and otherwise closes
     * the screen.
     */
    @Override
    public void clickListener(View view) {
        if (view.getId() == R.id.iv_back_left) {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        url = getIntent().getStringExtra(URL);
        title = getIntent().getStringExtra(TITLE);
        // The activity itself is the action bar's click listener.
        mb.setOnClickListener(this);
        mb.setTitle(title);
        // configure the web view settings
        mWebSettings = webview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setUseWideViewPort(true);

        webview.setWebViewClient(new WebViewClientHandler(this));
        //x5内核回调
        webview.setWebChromeClient(new WebActivityChromeClient(this));
        LogUtils.d("\u52a0\u8f7d\u7684web\u94fe\u63a5"+url);
        webview.loadUrl(url);
        showLoading(true);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted, and only while history exists. Every other key, and
        // back on the first page, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is removed from its parent before being stopped, cleared and destroyed. Any
        // throwable from these steps is caught, so super.onDestroy always runs.
        if (webview != null) {
            try {
                ViewParent parent = webview.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webview);
                }
                webview.stopLoading();
                webview.getSettings().setJavaScriptEnabled(false);
                webview.clearHistory();
                webview.clearView();
                webview.removeAllViews();
                webview.destroy();
            } catch (Throwable throwable) {

            }
        }
        super.onDestroy();
    }
}
