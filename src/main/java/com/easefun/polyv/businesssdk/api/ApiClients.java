/*
 * Supplies the live, encrypted-config and raw-URL service interfaces, each through
 * PolyvRetrofitHelper against its own base host. Every factory call asks the helper for a client
 * tagged with one shared user agent.
 */
package com.easefun.polyv.businesssdk.api;

import com.easefun.polyv.businesssdk.api.service.EncryptedConfigApi;
import com.easefun.polyv.businesssdk.api.service.LiveApi;
import com.easefun.polyv.businesssdk.api.service.RawUrlApi;
import com.easefun.polyv.foundationsdk.PolyvUAClient;
import com.easefun.polyv.foundationsdk.net.PolyvRetrofitHelper;

import okhttp3.OkHttpClient;

public class ApiClients {
    /**
     * Read once when the class loads and reused by every client that the factories request.
     */
    private static final String userAgent = PolyvUAClient.getUserAgent();

    /**
     * 直播相关接口集合
     */
    public static LiveApi liveApi() {
        return PolyvRetrofitHelper.createApi(LiveApi.class, "https://api.sdk-host.example", createClient());
    }

    /**
     * 加密链接相关API集合
     */
    public static EncryptedConfigApi encryptedConfigApi() {
        return PolyvRetrofitHelper.createApi(EncryptedConfigApi.class, "https://player.sdk-host.example", createClient());
    }

    /**
     * 一切URL接口的代理
     */
    public static RawUrlApi rawUrlApi() {
        return PolyvRetrofitHelper.createApi(RawUrlApi.class, "http://www.sdk-host.example", createClient());
    }

    /**
     * Called again by each factory, so each service gets its own helper call, all with the same
     * user agent.
     */
    private static OkHttpClient createClient() {
        return PolyvRetrofitHelper.userAgentOkHttpClient(userAgent);
    }
}
