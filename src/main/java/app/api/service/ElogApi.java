package app.api.service;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 日志上报API
 */
public interface ElogApi {

    //日志上报
    @FormUrlEncoded
    @POST("live/v2/channels/{channelId}/elog")
    Observable<ResponseBody> postElog(@Path("channelId") String channelId,
                  @Field("ptime") String ptime,
                  @Field("sign") String sign,
                  @Field("log") String log,
                  @Field("appId") String appId,
                  @Field("ltype") int ltype);
}
