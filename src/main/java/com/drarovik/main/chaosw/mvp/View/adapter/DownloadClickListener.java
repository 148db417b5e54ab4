/*
 * Click listener for a child row of BoughtDirectoryAdapter that starts a download for its group
 * and child positions, but only while the adapter's isDownloadState flag is set; otherwise clicks
 * are ignored.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.view.View;

/**
 * 下载点击监听
 */
class DownloadClickListener implements View.OnClickListener {
    final BoughtDirectoryAdapter adapter;
    final int position;
    final int subPosition;

    DownloadClickListener(BoughtDirectoryAdapter adapter, int position, int subPosition) {
        this.adapter = adapter;
        this.position = position;
        this.subPosition = subPosition;
    }

    @Override
    public void onClick(View v) {
        if (adapter.isDownloadState) {
            adapter.downloadAdDb(position, subPosition);
        }
    }
}
