// Stand-in for the Polyv SDK (not served): play id and MD5 helpers.
package com.easefun.polyv.foundationsdk.utils;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Random;

public class PolyvUtils {
    private static final String PID = System.currentTimeMillis() + "X" + new Random().nextInt(1000000);

    public static String getPid() {
        return PID;
    }

    public static String MD5(String text) {
        return EncryptUtils.encryptMD5ToString(text).toLowerCase();
    }
}
