package app.api.service;

import com.easefun.polyv.businesssdk.model.link.PolyvMicphoneStatus;
import com.easefun.polyv.foundationsdk.net.PolyvResponseApiBean;

import io.reactivex.j;

import okhttp3.T;

import retrofit2.b.c_2;
import retrofit2.b.e_2;
import retrofit2.b.f_2;
import retrofit2.b.n;
import retrofit2.b.s;

/**
 * 互动API
 */
public interface InteractApi {

    //心跳
    @f_2("front/heartbeat")
    j<T> sendHeartbeat(@s("uid") String uid);

    //消息历史
    @f_2("front/history")
    j<T> getHistory(
            @s("roomId") String roomId,
            @s("start") int start,
            @s("end") int end,
            @s("fullMessage") int fullMessage);

    //抽奖放弃领奖
    @e_2
    @n("front/give-up-receive")
    j<PolyvResponseApiBean> giveUpReceive(
            @c_2("channelId") String channelId,
            @c_2("userId") String userId
    );

    //抽奖中奖信息
    @e_2
    @n("front/add-receive-info")
    j<PolyvResponseApiBean> addReceiveInfo(
            @c_2("channelId") String channelId,
            @c_2("lotteryId") String id,
            @c_2("winnerCode") String winnerCode,
            @c_2("viewerId") String viewerId,
            @c_2("name") String viewerName,
            @c_2("telephone") String telephone,
            @c_2("address") String address
    );

    /**
     * 连麦相关
     */

    //获取麦克风状态
    @f_2("front/getMicrophoneStatus")
    j<PolyvMicphoneStatus> getMicrophoneStatus(@s("roomId") String roomId);
}
