/*
 * Fetches video metadata by id. The .json variant is an Observable of a wrapped bean, and the .js
 * variant is a Call parsed into a video object.
 */
package com.easefun.polyv.businesssdk.api.service;

import com.easefun.polyv.businesssdk.model.video.PolyvVideoVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface VideoJsonApi {
    @GET("/videojson/{vid}.json")
    Observable<PolyvResponseBean> fetchVideoJson(@Path("vid") String vid);

    @GET("/videojson/{vid}.js")
    Call<PolyvVideoVO> fetchVideoJsonJs(@Path("vid") String vid);
}
