/*
 * Process-wide holder for the app id and secret that sign token requests. setCredentials must run
 * before any request, since a missing value is concatenated as "null" into the signature.
 */
package sytato;

public class SytaToCredentials {
    private String appId;
    private String appSecret;

    private static SytaToCredentials instance = null;

    public static SytaToCredentials getInstance() {
        if (instance == null) {
            synchronized (SytaToCredentials.class) {
                if (instance == null) {
                    instance = new SytaToCredentials();
                }
            }
        }
        return instance;
    }

    public void setCredentials(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getAppId() {
        return appId;
    }

}
