// Stand-in for the Polyv SDK (not served): JSON serialization through Gson.
package com.easefun.polyv.foundationsdk.utils;

import com.google.gson.Gson;

public class PolyvGsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
