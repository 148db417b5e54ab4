package app.api.service;

import com.easefun.polyv.businesssdk.model.link.PolyvMicphoneStatus;
import com.easefun.polyv.foundationsdk.net.PolyvResponseApiBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 互动API
 */
public interface InteractApi {

    //心跳
    @GET("front/heartbeat")
    Observable<ResponseBody> sendHeartbeat(@Query("uid") String uid);

    //消息历史
    @GET("front/history")
    Observable<ResponseBody> getHistory(
            @Query("roomId") String roomId,
            @Query("start") int start,
            @Query("end") int end,
            @Query("fullMessage") int fullMessage);

    //抽奖放弃领奖
    @FormUrlEncoded
    @POST("front/give-up-receive")
    Observable<PolyvResponseApiBean> giveUpReceive(
            @Field("channelId") String channelId,
            @Field("userId") String userId
    );

    //抽奖中奖信息
    @FormUrlEncoded
    @POST("front/add-receive-info")
    Observable<PolyvResponseApiBean> addReceiveInfo(
            @Field("channelId") String channelId,
            @Field("lotteryId") String id,
            @Field("winnerCode") String winnerCode,
            @Field("viewerId") String viewerId,
            @Field("name") String viewerName,
            @Field("telephone") String telephone,
            @Field("address") String address
    );

    /**
     * 连麦相关
     */

    //获取麦克风状态
    @GET("front/getMicrophoneStatus")
    Observable<PolyvMicphoneStatus> getMicrophoneStatus(@Query("roomId") String roomId);
}
