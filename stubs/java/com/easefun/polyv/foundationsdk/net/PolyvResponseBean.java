// Stand-in for the Polyv SDK (not served): the service's JSON envelope (code, message, data).
package com.easefun.polyv.foundationsdk.net;

import com.google.gson.JsonElement;

public class PolyvResponseBean<T> {
    int code;
    String message;
    JsonElement data;
}
