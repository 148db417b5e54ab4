// Stand-in for the Polyv SDK (not served): holds the live SDK's appId/secret and its name and version.
package com.easefun.polyv.cloudclass.config;

public class PolyvLiveSDKClient {
    private static final PolyvLiveSDKClient INSTANCE = new PolyvLiveSDKClient();
    private String appId;
    private String appSecret;

    public static PolyvLiveSDKClient getInstance() {
        return INSTANCE;
    }

    public void setAppIdSecret(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getPolyvLiveAndroidSdkName() {
        return "polyv-android-live-sdk";
    }

    public String getPolyvLiveAndroidVersion() {
        // This stub gives a fixed version string; the real client reports the SDK's own version.
        return "0.0.0";
    }

    public String getPolyvLiveAndroidSdk() {
        return getPolyvLiveAndroidSdkName() + "-" + getPolyvLiveAndroidVersion();
    }
}
