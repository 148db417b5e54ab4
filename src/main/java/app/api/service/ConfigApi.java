package app.api.service;

import com.easefun.polyv.cloudclass.model.PolyvLiveRestrictVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 配置API
 */
public interface ConfigApi {

    //获取服务配置
    @GET("service/lts3/enc_{userId}_{channelId}.json")
    Observable<PolyvResponseBean> getEncryptedConfig(
            @Path("userId") String userId,
            @Path("channelId") String channelId
    );

    //获取限制信息
    @GET("service/v2/restrict.json")
    Observable<PolyvLiveRestrictVO> getRestrictInfo(@Query("uid") String userId, @Query("cid") String channelId);


}
