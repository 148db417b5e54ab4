package com.easefun.polyv.businesssdk.api.service;

import io.reactivex.j;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Each method takes a full URL that overrides the client's base URL.
 */
public interface RawUrlApi {
    @GET
    j<ResponseBody> fetchUrl(@Url String url);

    @GET
    j<ResponseBody> fetchUrlBody(@Url String url);

    @GET
    j<ResponseBody> fetchUrlText(@Url String url);
}
