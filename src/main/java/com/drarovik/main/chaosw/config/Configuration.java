package com.drarovik.main.chaosw.config;

import android.os.Environment;

/**
 * App-wide settings. The server address comes from the "chaosw.server" setting (a system
 * property); by default it is the local backend stand-in.
 */
public class Configuration {
    /**
     * These values are read once when the class loads, so setting the property later does not
     * change the address.
     */
    public static final String DOMAIN_NAME = System.getProperty("chaosw.server", "http://127.0.0.1:8360/");
    // Request/response logging and the debug log; off in a release build.
    public static final boolean LOGCAT = Boolean.getBoolean("chaosw.logcat");
    // Folder of the papers kept for offline use.
    public static final String PATH_OFFLINE = Environment.getExternalStorageDirectory() + "/chaosw/offline";
}
