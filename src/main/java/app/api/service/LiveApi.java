package app.api.service;

import com.easefun.polyv.cloudclass.model.PolyvChatFunctionSwitchVO;
import com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO;
import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;
import com.easefun.polyv.cloudclass.model.PolyvPlaybackVO;
import com.easefun.polyv.cloudclass.model.PolyvUploadTokenVO;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 直播相关Api
 */
public interface LiveApi {

    //获取开关信息的接口
    @GET("live/inner/v3/channel/switch/get")
    Observable<PolyvChatFunctionSwitchVO> getChannelSwitch(
            @Query("timestamp") long timestamp,
            @Query("sign") String sign,
            @Query("channelId") String channelId
    );

    //直播状态的接口
    @GET("live_status/query")
    Observable<ResponseBody> queryLiveStatus(
            @Query("stream") String stream
    );

    //直播详情的接口
    @GET("live/inner/v3/applet/get-class-detail")
    Observable<PolyvLiveClassDetailVO> getClassDetail(
            @Query("channelId") String channelId,
            @Query("timestamp") String timestamp,
            @Query("sign") String sign
    );

    //回放接口
    @GET("live/v3/channel/playback/get-video-by-vid")
    Observable<PolyvPlaybackVO> getPlaybackByVid(
            @Query("appId") String appId,
            @Query("channelId") String channelId,
            @Query("vid") String vid,
            @Query("timestamp") long timestamp,
            @Query("sign") String sign
    );

    //点赞接口
    @GET("live/v2/channels/{channelId}/like")
    Observable<ResponseBody> likeChannel(@Path("channelId") String channelId,
                     @Query("appId") String appId,
                     @Query("timestamp") String timestamp,
                     @Query("sign") String sign,
                     @Query("viewerId") String viewerId,
                     @Query("times") int times);

    //直播状态的接口
    @GET("live/v2/channels/{channelId}/live-status")
    Observable<PolyvLiveStatusVO> getLiveStatus(@Path("channelId") String channelId);

    //图片上传token接口
    @GET("live/upload/token/image/get-token")
    Observable<PolyvUploadTokenVO> getUploadToken(
            @Query("channelId") String channelId,
            @Query("ts") String ts,
            @Query("hash") String hash
    );
}
