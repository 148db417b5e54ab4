/*
 * Describes one download. The url is fixed at construction; state, progress and localPath have no
 * modifier, so only code in this package can write them, while other callers read them through the
 * getters.
 */
package com.drarovik.main.chaosw.m3u8;

/**
 * One playlist download: its url, state, progress (0..1) and, once done, the local playlist.
 */
public class M3U8Task {
    public static final int PENDING = 0;
    public static final int PREPARE = 1;
    public static final int DOWNLOADING = 2;
    public static final int SUCCESS = 3;
    public static final int ERROR = 4;

    private final String url;
    /**
     * Begins at PENDING and is meant to hold one of the five constants above.
     */
    int state = PENDING;
    float progress;
    String localPath;

    public M3U8Task(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getState() {
        return state;
    }

    public float getProgress() {
        return progress;
    }

    public String getLocalPath() {
        return localPath;
    }
}
