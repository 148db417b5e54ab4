/*
 * Builds Retrofit service proxies for two backends: one typed as ChatApi, used for mic-auth token
 * requests, and one typed as SytaToChatApi for interactive-room status queries.
 */
package sytato;

import com.easefun.polyv.businesssdk.api.service.ChatApi;
import com.easefun.polyv.foundationsdk.PolyvUAClient;
import com.easefun.polyv.foundationsdk.net.PolyvRetrofitHelper;
import com.easefun.polyv.foundationsdk.utils.PolyvUtils;

public class SytaToApiFactory {

    private static final String userAgent = PolyvUAClient.generateUserAgent(
            PolyvUtils.getPid(), "polyv-android-sytato-sdk-0.5.1-20190126");

    public static ChatApi createLiveApi(){
        return PolyvRetrofitHelper.createApi(ChatApi.class, "https://api.live.example/");
    }

    public static SytaToChatApi createChatApi(){
        return PolyvRetrofitHelper.createApi(SytaToChatApi.class, "https://apichat.example/");
    }

}
