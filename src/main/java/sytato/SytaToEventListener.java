package sytato;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Callbacks forwarded by SytaToEngineEventHandler. Every method except onAudioVolumeIndication
 * must be implemented.
 */
public abstract class SytaToEventListener {
    /**
     * 描述： 成功加入频道
     * @param channel
     * @param uid
     * @param elapsed
     */
    public abstract void onJoinChannelSuccess(String channel, int uid, int elapsed);

    /**
     * 描述： 远端用户加入
     * @param uid
     * @param elapsed
     */
    public abstract void onUserJoined(int uid, int elapsed);

    public abstract void onUserMuteVideo(int uid, boolean muted);

    public abstract void onUserMuteAudio(int uid, boolean muted);

    public abstract void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    /**
     * 描述：用户离线回调
     * @param uid
     * @param reason
     */
    public abstract void onUserOffline(int uid, int reason);

    /**
     * 描述： 首次接收到远程视频
     * @param uid
     * @param width
     * @param height
     * @param elapsed
     */
    public abstract void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    /**
     * Optional. The default does nothing, so only listeners that want volume updates need to
     * override it.
     */
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {

    }
}
