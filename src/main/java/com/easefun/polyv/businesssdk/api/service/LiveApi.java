/*
 * Declares the live-service HTTP calls as annotated methods. Responses arrive as RxJava
 * Observables, either as raw bodies or as wrapped beans.
 */
package com.easefun.polyv.businesssdk.api.service;

import com.easefun.polyv.foundationsdk.net.PolyvResponseApiBean;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiveApi {
    /**
     * 查询频道的场次ID
     *
     * @param channelId 频道号
     * @return 原始响应
     */
    @GET("/live/channel-sessionid/query")
    Observable<ResponseBody> fetchSessionId(@Query("channelId") String channelId);

    /**
     * This is the signed check that PlaybackRequests builds. Retrofit leaves null query values out
     * of the URL, such as channelId when none is given.
     */
    @GET("/live/inner/v3/sdk/verify")
    Observable<PolyvResponseBean> verify(@Query("channelId") Integer channelId,
                                @Query("appId") String appId,
                                @Query("timestamp") String timestamp,
                                @Query("sign") String sign,
                                @Query("vid") String vid,
                                @Query("userId") String userId,
                                @Query("appSecret") String appSecret);

    /**
     * The timestamp and sign must come from the same signing pass, which covers only timestamp and
     * vid.
     */
    @GET("/live/inner/v3/sdk/playback/get-type")
    Observable<PolyvResponseApiBean> getPlaybackType(@Query("vid") String vid, @Query("timestamp") String timestamp, @Query("sign") String sign);

    /**
     * Sends the fields as a form-urlencoded body, and userid fills the path segment before store.
     */
    @FormUrlEncoded
    @POST("/v2/elog/{userid}/store")
    Observable<ResponseBody> storeLog(@Path("userid") String userId, @Field("ptime") String ptime, @Field("sign") String sign,
                             @Field("log") String log, @Field("ltype") int logType);
}
