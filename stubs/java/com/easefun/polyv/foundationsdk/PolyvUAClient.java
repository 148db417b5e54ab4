// Stand-in for the Polyv SDK (not served): builds the User-Agent sent by the SDK's API clients.
package com.easefun.polyv.foundationsdk;

import android.os.Build;

import com.easefun.polyv.foundationsdk.utils.PolyvUtils;

public class PolyvUAClient {

    public static String generateUserAgent(String pid, String sdk) {
        return sdk + " (Android " + Build.VERSION.RELEASE + "; pid " + pid + ")";
    }

    public static String getUserAgent() {
        return generateUserAgent(PolyvUtils.getPid(), "polyv-android-sdk");
    }
}
