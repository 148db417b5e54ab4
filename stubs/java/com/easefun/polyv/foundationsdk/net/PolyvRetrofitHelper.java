// Stand-in for the Polyv SDK (not served): builds the Retrofit APIs. The Polyv cloud service can't be reached
// from here, so every call fails with "Polyv service unavailable" and reaches the caller's onError.
package com.easefun.polyv.foundationsdk.net;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PolyvRetrofitHelper {

    public static <T> T createApi(Class<T> service, String baseUrl) {
        return createApi(service, baseUrl, new OkHttpClient());
    }

    public static <T> T createApi(Class<T> service, String baseUrl, OkHttpClient client) {
        OkHttpClient offline = client.newBuilder().addInterceptor(chain -> {
            throw new IOException("Polyv service unavailable");
        }).build();
        return new Retrofit.Builder().baseUrl(baseUrl).client(offline)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(service);
    }

    public static OkHttpClient userAgentOkHttpClient(final String userAgent) {
        return new OkHttpClient.Builder().addInterceptor(chain ->
                chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())).build();
    }

    public static OkHttpClient progressOkhttpClient(RequestBody body, PolyvRfProgressListener listener) {
        return new OkHttpClient();
    }
}
