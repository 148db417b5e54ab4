/*
 * Builds Retrofit service proxies for the app's HTTP interfaces, each bound to its own base host.
 * Every call makes a new proxy through the SDK's Retrofit helper. Config and live calls go through
 * an OkHttp client that sends a fixed user agent, image uploads through a client that reports
 * upload progress, and the rest through the helper's default client.
 */
package app.api;

import app.api.service.ConfigApi;
import app.api.service.ElogApi;
import app.api.service.InteractApi;
import app.api.service.LiveApi;
import app.api.service.RawPostApi;

import com.easefun.polyv.businesssdk.api.service.ChatApi;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.foundationsdk.PolyvUAClient;
import com.easefun.polyv.foundationsdk.net.PolyvRetrofitHelper;
import com.easefun.polyv.foundationsdk.net.PolyvRfProgressListener;
import com.easefun.polyv.foundationsdk.utils.PolyvUtils;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * 创建Retrofit的API
 */
public class ApiFactory {

    /**
     * Computed once, when the class is first used, so the SDK client singleton must already hold
     * its SDK info before any factory method runs.
     */
    private static final String userAgent = PolyvUAClient.generateUserAgent(PolyvUtils.getPid(), PolyvLiveSDKClient.getInstance().getPolyvLiveAndroidSdk());

    public static ChatApi createBusinessApi() {
        return PolyvRetrofitHelper.createApi(ChatApi.class, "https://api.live.polyv.net/");
    }

    public static InteractApi createChatApi() {
        return PolyvRetrofitHelper.createApi(InteractApi.class, "https://apichat.polyv.net/");
    }

    public static ConfigApi createConfigApi() {
        return PolyvRetrofitHelper.createApi(ConfigApi.class, "https://live.polyv.net/", createUserAgentClient());
    }

    public static LiveApi createLiveApi() {
        return PolyvRetrofitHelper.createApi(LiveApi.class, "https://api.polyv.net/", createUserAgentClient());
    }

    public static ElogApi createElogApi() {
        return PolyvRetrofitHelper.createApi(ElogApi.class, "https://api.polyv.net/");
    }

    private static OkHttpClient createUserAgentClient() {
        return PolyvRetrofitHelper.userAgentOkHttpClient(userAgent);
    }

    public static RawPostApi createImageApi(RequestBody formBody, PolyvRfProgressListener progressListener) {
        // The progress client is tied to this one form body and listener, so each upload needs its
        // own proxy.
        return PolyvRetrofitHelper.createApi(RawPostApi.class, "https://liveimages.videocc.net/", PolyvRetrofitHelper.progressOkhttpClient(formBody, progressListener));
    }
}
