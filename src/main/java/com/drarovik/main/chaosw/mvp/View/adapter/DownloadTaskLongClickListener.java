/*
 * Handles a long press on one list row by asking OfflineCourseDetailsAdapter2 to remove the
 * download task at the position fixed when the listener was built.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.view.View;

/**
 * 描述:删除下载任务
 */

class  DownloadTaskLongClickListener implements View.OnLongClickListener {

    final int position;
    final OfflineCourseDetailsAdapter2 adapter;

    DownloadTaskLongClickListener(OfflineCourseDetailsAdapter2 offlineCourseDetailsAdapter2, int position) {
        this.position = position;
        this.adapter = offlineCourseDetailsAdapter2;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.removeDownloadTask(position);
        // Returning false reports the long press as not consumed.
        return false;
    }
}
