/*
 * Declares one GET for a JSON file named from both path values; for example, user u1 and channel 9
 * fetch service/lts3/enc_u1_9.json.
 */
package com.easefun.polyv.businesssdk.api.service;

import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface EncryptedConfigApi {
    @GET("service/lts3/enc_{userId}_{channelId}.json")
    Observable<PolyvResponseBean> fetchEncryptedConfig(@Path("userId") String userId,
                                              @Path("channelId") String channelId);
}
