/*
 * Three GETs that take an absolute URL at call time in place of the base host and return the
 * response body as it is.
 */
package com.easefun.polyv.businesssdk.api.service;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface RawUrlApi {
    @GET
    Observable<ResponseBody> fetchUrl(@Url String url);

    @GET
    Observable<ResponseBody> fetchUrlBody(@Url String url);

    @GET
    Observable<ResponseBody> fetchUrlText(@Url String url);
}
