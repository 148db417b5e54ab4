/*
 * Builds one shared Retrofit service for the app, which getRxRestService exposes. Three nested
 * holders chain lazily: asking for the service loads RxRestServiceHolder, which loads
 * RetrofitHolder, which loads OkHttpClientHolder. The JVM runs each static initializer once, on
 * first use. Requests pass through the encryption interceptor and then the logger. Responses are
 * decoded by the scalar or Gson converter and come back as RxJava2 types.
 */
package com.drarovik.main.chaosw.net;

import com.drarovik.main.chaosw.config.Configuration;
import com.drarovik.main.chaosw.gson.DoubleDefault0Adapter;
import com.drarovik.main.chaosw.gson.IntegerDefault0Adapter;
import com.drarovik.main.chaosw.gson.LongDefault0Adapter;
import com.drarovik.main.chaosw.gson.StringDefault0Adapter;
import com.drarovik.main.chaosw.net.Interceptors.EncryptionInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpClient {

    //Post请求
    public final static String POST = "POST";
    //Get请求
    public final static String GET = "GET";
    // 文本
    public final static MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    // 二进制数据流
    public final static MediaType STREAM = MediaType.parse("application/octet-stream");
    // JSON
    public final static MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Replaces Gson's own handling of the boxed and primitive int, double and long types, and of
     * String, with the project's adapters. The same instance backs the Gson converter below.
     */
    public final static Gson mGson = new GsonBuilder()
            .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
            .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
            .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
            .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
            .registerTypeAdapter(Long.class, new LongDefault0Adapter())
            .registerTypeAdapter(long.class, new LongDefault0Adapter())
            .registerTypeAdapter(String.class, new StringDefault0Adapter())
            .create();

    /**
     * RxJava2适配器
     */
    private static class RxRestServiceHolder {
        private static Api service =
                RetrofitHolder.retrofit.create(Api.class);
    }

    /**
     * 配置retrofit
     */
    private static class RetrofitHolder {
        private static Retrofit retrofit;

        static {
            //建造者模式构建Retrofit
            Retrofit.Builder builder = new Retrofit.Builder();
            //添加服务请求地址
            builder.baseUrl(Configuration.DOMAIN_NAME);
            // Registered before the Gson converter, which would claim every type; Retrofit tries
            // converters in the order they are added.
            builder.addConverterFactory(ScalarsConverterFactory.create());
            //添加Gson的自定义格式（json->实体构建）--自己定义适配器的
            builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(mGson));
            // 为Retrofit添加RxJava2的适配器
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            //添加OkHttpClient
            OkHttpClient client;
            // With logging off, a derived client pins Proxy.NO_PROXY, so requests ignore any
            // system proxy. newBuilder keeps the original client's interceptors and timeouts.
            if (Configuration.LOGCAT)
                client = OkHttpClientHolder.client;
            else {
                OkHttpClient.Builder b = OkHttpClientHolder.client.newBuilder();
                b.proxy(Proxy.NO_PROXY);
                client = b.build();
            }
            builder.client(client);
            //Okhttp构建Retrofit
            retrofit = builder.build();
        }
    }

    private static class OkHttpClientHolder {

        /**
         * Interceptors are added to this shared builder directly. buildClientBuilder must
         * therefore run only once, as the static block does, or both interceptors would be added
         * again.
         */
        private static final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //OkHttp构建的客户端
        private static OkHttpClient client;

        static {
            OkHttpClient.Builder builder1 = buildClientBuilder();
            // 60000 ms is a 60-second limit, both for connecting and for each read.
            builder1.connectTimeout(60000, TimeUnit.MILLISECONDS);                   //连接超时
            builder1.readTimeout(60000, TimeUnit.MILLISECONDS);                      //请求超时
            builder1.retryOnConnectionFailure(true);                                              //设置重连
            client = builder1.build();                                               //Okhttp客户端构建完成
        }

        private static OkHttpClient.Builder buildClientBuilder() {
            //添加日志拦截器
            HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
            // BODY logs headers and full bodies; NONE logs nothing.
            logger.setLevel(Configuration.LOGCAT ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            // OkHttp runs application interceptors in the order they are added, so the logger sees
            // the request after the encryption interceptor has changed it.
            builder.addInterceptor(new EncryptionInterceptor());   // 请求数据加密拦截器
            builder.addInterceptor(logger);                                   //日志拦截器
            return builder;
        }
    }

    /**
     * The first call triggers the whole holder chain and may block while the client and Retrofit
     * are built; later calls return the same instance.
     */
    public static Api getRxRestService() {
        return RxRestServiceHolder.service;
    }
}
