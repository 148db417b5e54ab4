package com.drarovik.main.chaosw.m3u8;

/**
 * Download events of an M3U8Task; every callback runs on the main thread and does nothing unless
 * overridden.
 */
public abstract class OnM3U8DownloadListener {

    public void onDownloadPending(M3U8Task task) {
    }

    public void onDownloadPrepare(M3U8Task task) {
    }

    public void onDownloadSuccess(M3U8Task task) {
    }

    public void onDownloadPause(M3U8Task task) {
    }

    /**
     * curTs of totalTs segments is saved; itemFileSize is its size in bytes.
     */
    public void onDownloadItem(M3U8Task task, long itemFileSize, int totalTs, int curTs) {
    }

    /**
     * No value is passed here; read the current figure from task.getProgress().
     */
    public void onDownloadProgress(M3U8Task task) {
    }

    /**
     * errorMsg holds the failure as a Throwable, not as a message string.
     */
    public void onDownloadError(M3U8Task task, Throwable errorMsg) {
    }
}
