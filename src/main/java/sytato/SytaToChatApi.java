package sytato;

import com.easefun.polyv.linkmic.model.PolyvLinkMicJoinStatus;

import retrofit2.b.s;

public interface SytaToChatApi {
    /**
     * 获取互动房间状态
     * @param roomId 频道id
     * @param sessionId 场次id
     * @return
     */
    @retrofit2.b.f_2("front/getInteractStatus")
    io.reactivex.j<PolyvLinkMicJoinStatus> getInteractStatus(@s("roomId") String roomId,
                                                                    @s("sessionId") String sessionId);
}
