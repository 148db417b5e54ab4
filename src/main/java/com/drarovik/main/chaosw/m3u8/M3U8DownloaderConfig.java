/*
 * Keeps one settings object for the whole process. build() and get() return that same instance,
 * and the chained setters change it in place, so the last value set wins for every reader.
 */
package com.drarovik.main.chaosw.m3u8;

/**
 * Settings shared by M3U8Downloader: where playlists are saved and whether to log.
 */
public class M3U8DownloaderConfig {
    private static final M3U8DownloaderConfig CONFIG = new M3U8DownloaderConfig();
    String saveDir;
    boolean debugMode;

    public static M3U8DownloaderConfig build() {
        return CONFIG;
    }

    static M3U8DownloaderConfig get() {
        return CONFIG;
    }

    public M3U8DownloaderConfig setSaveDir(String saveDir) {
        this.saveDir = saveDir;
        return this;
    }

    public M3U8DownloaderConfig setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }
}
