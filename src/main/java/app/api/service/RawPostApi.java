package app.api.service;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 原生Post Api
 */
public interface RawPostApi {

    /**
     * 自定义Post
     */
    @POST("/")
    Observable<ResponseBody> postRaw(@Body RequestBody formData);
}
