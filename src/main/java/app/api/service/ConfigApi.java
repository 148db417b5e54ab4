package app.api.service;

import com.easefun.polyv.cloudclass.model.PolyvLiveRestrictVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;

import io.reactivex.j;

import retrofit2.b.f_2;
import retrofit2.b.r;
import retrofit2.b.s;

/**
 * 配置API
 */
public interface ConfigApi {

    //获取服务配置
    @f_2("service/lts3/enc_{userId}_{channelId}.json")
    j<PolyvResponseBean> getEncryptedConfig(
            @r("userId") String userId,
            @r("channelId") String channelId
    );

    //获取限制信息
    @f_2("service/v2/restrict.json")
    j<PolyvLiveRestrictVO> getRestrictInfo(@s("uid") String userId, @s("cid") String channelId);


}
