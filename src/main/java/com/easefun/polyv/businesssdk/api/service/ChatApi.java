package com.easefun.polyv.businesssdk.api.service;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatTokenVO;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The path is relative, so it resolves against the base URL of whatever client builds this
 * interface.
 */
public interface ChatApi {

    /**
     * 获取连麦授权信息
     * @param roomId channelId
     * @param appId appId
     * @param timeStamp 时间戳
     * @param sign 签名
     * @return PolyvChatTokenVO 返回信息
     */
    @GET("v2/channels/{roomId}/mic-auth")
    Observable<PolyvChatTokenVO> requestMicAuth(@Path("roomId") String roomId, @Query("appId") String appId,
                                                 @Query("timestamp") String timeStamp, @Query("sign") String sign);
}
