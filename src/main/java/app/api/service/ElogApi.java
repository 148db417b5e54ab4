package app.api.service;

import io.reactivex.j;

import okhttp3.T;

import retrofit2.b.c_2;
import retrofit2.b.e_2;
import retrofit2.b.n;
import retrofit2.b.r;

/**
 * 日志上报API
 */
public interface ElogApi {

    //日志上报
    @e_2
    @n("live/v2/channels/{channelId}/elog")
    j<T> postElog(@r("channelId") String channelId,
                  @c_2("ptime") String ptime,
                  @c_2("sign") String sign,
                  @c_2("log") String log,
                  @c_2("appId") String appId,
                  @c_2("ltype") int ltype);
}
