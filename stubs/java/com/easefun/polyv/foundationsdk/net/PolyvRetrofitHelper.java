// Stand-in for the Polyv SDK (not served): builds the Retrofit APIs. The Polyv cloud service can't be reached
// from here, so every call goes, with its Polyv path, to the backend stand-in named by the chaosw.server setting.
package com.easefun.polyv.foundationsdk.net;

import okhttp3.HttpUrl;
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
        HttpUrl server = HttpUrl.parse(System.getProperty("chaosw.server", "http://127.0.0.1:8360/"));
        OkHttpClient local = client.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build())
                .build())).build();
        return new Retrofit.Builder().baseUrl(baseUrl).client(local)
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
