package app.api.service;

import com.easefun.polyv.cloudclass.model.PolyvChatFunctionSwitchVO;
import com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO;
import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;
import com.easefun.polyv.cloudclass.model.PolyvPlaybackVO;
import com.easefun.polyv.cloudclass.model.PolyvUploadTokenVO;

import io.reactivex.j;

import okhttp3.T;

import retrofit2.b.f_2;
import retrofit2.b.r;
import retrofit2.b.s;

/**
 * 直播相关Api
 */
public interface LiveApi {

    //获取开关信息的接口
    @f_2("live/inner/v3/channel/switch/get")
    j<PolyvChatFunctionSwitchVO> getChannelSwitch(
            @s("timestamp") long timestamp,
            @s("sign") String sign,
            @s("channelId") String channelId
    );

    //直播状态的接口
    @f_2("live_status/query")
    j<T> queryLiveStatus(
            @s("stream") String stream
    );

    //直播详情的接口
    @f_2("live/inner/v3/applet/get-class-detail")
    j<PolyvLiveClassDetailVO> getClassDetail(
            @s("channelId") String channelId,
            @s("timestamp") String timestamp,
            @s("sign") String sign
    );

    //回放接口
    @f_2("live/v3/channel/playback/get-video-by-vid")
    j<PolyvPlaybackVO> getPlaybackByVid(
            @s("appId") String appId,
            @s("channelId") String channelId,
            @s("vid") String vid,
            @s("timestamp") long timestamp,
            @s("sign") String sign
    );

    //点赞接口
    @f_2("live/v2/channels/{channelId}/like")
    j<T> likeChannel(@r("channelId") String channelId,
                     @s("appId") String appId,
                     @s("timestamp") String timestamp,
                     @s("sign") String sign,
                     @s("viewerId") String viewerId,
                     @s("times") int times);

    //直播状态的接口
    @f_2("live/v2/channels/{channelId}/live-status")
    j<PolyvLiveStatusVO> getLiveStatus(@r("channelId") String channelId);

    //图片上传token接口
    @f_2("live/upload/token/image/get-token")
    j<PolyvUploadTokenVO> getUploadToken(
            @s("channelId") String channelId,
            @s("ts") String ts,
            @s("hash") String hash
    );
}
