/*
 * Factories for the on-demand player's live and video-metadata services, each against its own
 * host, using clients tagged with a VOD-specific user agent.
 */
package com.easefun.polyv.businesssdk.api.vod;

import com.easefun.polyv.businesssdk.api.service.LiveApi;
import com.easefun.polyv.businesssdk.api.service.VideoJsonApi;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.foundationsdk.PolyvUAClient;
import com.easefun.polyv.foundationsdk.net.PolyvRetrofitHelper;
import com.easefun.polyv.foundationsdk.utils.PolyvUtils;

import okhttp3.OkHttpClient;

public class VodApiClients {
    /**
     * Computed once at class load from PolyvUtils.getPid() and the PolyvVodSDKClient instance, so
     * that instance must be obtainable before this class is first used.
     */
    public static final String userAgent = PolyvUAClient.generateUserAgent(PolyvUtils.getPid(), PolyvVodSDKClient.getInstance().getPolyvVodAndroidSdk());

    public static LiveApi vodLiveApi() {
        return PolyvRetrofitHelper.createApi(LiveApi.class, "https://api.sdk-host.example", createUserAgentClient());
    }

    public static VideoJsonApi vodPlayerApi() {
        return PolyvRetrofitHelper.createApi(VideoJsonApi.class, "https://player.sdk-host.example", createUserAgentClient());
    }

    /**
     * Called again by each factory, and every client it requests carries the same user agent.
     */
    private static OkHttpClient createUserAgentClient() {
        return PolyvRetrofitHelper.userAgentOkHttpClient(userAgent);
    }
}
