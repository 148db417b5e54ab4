/*
 * Screen with a titled action bar and a start button, and no presenter. The download listener and
 * the handler are built with this activity when the object is created. The start button gets an
 * M3u8DownloadStartClickListener that is given the activity.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.m3u8.OnM3U8DownloadListener;
import com.drarovik.main.chaosw.widget.MyActionBar;

/**
 * m3u8 download screen: its button sets up M3U8Downloader with this screen's listener.
 */
public class M3u8DownloadActivity extends MvpActivity<BasePresenter> {
    OnM3U8DownloadListener onM3U8DownloadListener = new M3u8DownloadListenerAdapter(this);
    M3u8DownloadHandler handler = new M3u8DownloadHandler(this);

    @Override
    protected int setLayout() {
        return R.layout.activity_m3u8_download;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null leaves mvpPresenter unset, so nothing here may call it.
        return null;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        MyActionBar mb = findViewById(R.id.mb);
        mb.setTitle("下载");
        mb.setOnClickListener(this);
        findViewById(R.id.bt_start).setOnClickListener(new M3u8DownloadStartClickListener(this));
    }
}
