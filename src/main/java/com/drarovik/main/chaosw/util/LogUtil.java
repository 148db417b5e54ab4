/*
 * Debug and info messages go to logcat under one tag, each prefixed with the source file and line
 * that called d or i.
 */
package com.drarovik.main.chaosw.util;

import android.util.Log;

import com.drarovik.main.chaosw.config.Configuration;

/**
 * Debug log, written only when Configuration.LOGCAT is on; each line names the calling class.
 */
public class LogUtil {
    private static final String TAG = "chaosw";
    private static final LogBuilderLocal BUILDER = new LogBuilderLocal();

    public static void d(String msg) {
        if (Configuration.LOGCAT)
            Log.d(TAG, BUILDER.get().build(msg));
    }

    public static void i(String msg) {
        if (Configuration.LOGCAT)
            Log.i(TAG, BUILDER.get().build(msg));
    }

    static class LogBuilder {
        private final StringBuilder sb = new StringBuilder();

        String build(String msg) {
            // Frame 0 is this method and frame 1 is d or i, so frame 2 is their caller; calling
            // build from anywhere else would report the wrong frame.
            StackTraceElement caller = new Throwable().getStackTrace()[2];
            sb.setLength(0);
            return sb.append(caller.getFileName()).append(':').append(caller.getLineNumber())
                    .append(' ').append(msg).toString();
        }
    }
}
