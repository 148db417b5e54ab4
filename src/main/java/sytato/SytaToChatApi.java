/*
 * Retrofit description of the interactive-status query: a GET on front/getInteractStatus with
 * roomId and sessionId as query parameters, delivered as an RxJava Observable.
 */
package sytato;

import com.easefun.polyv.linkmic.model.PolyvLinkMicJoinStatus;

import retrofit2.http.Query;

public interface SytaToChatApi {
    /**
     * 获取互动房间状态
     * @param roomId 频道id
     * @param sessionId 场次id
     * @return
     */
    @retrofit2.http.GET("front/getInteractStatus")
    io.reactivex.Observable<PolyvLinkMicJoinStatus> getInteractStatus(@Query("roomId") String roomId,
                                                                    @Query("sessionId") String sessionId);
}
