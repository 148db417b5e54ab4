/*
 * Receives RTC engine callbacks for a SytaToEngine, logs them and forwards the user-facing ones to
 * each registered SytaToEventListener. It records the uid assigned on join in the shared params.
 * When the engine asks for a token or warns that one will expire, it signs a mic-auth request with
 * the stored credentials and passes the reply to RenewTokenCallback. Leaving the channel disposes
 * any renew request still pending.
 */
package sytato;

import com.blankj.utilcode.util.EncryptUtils;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;

import io.agora.rtc.IRtcEngineEventHandler;

class SytaToEngineEventHandler extends IRtcEngineEventHandler {
    private static final String TAG = "PolyvSytaToEngineEventHandler";

    final SytaToEngine engine;

    SytaToEngineEventHandler(SytaToEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onAudioQuality(int uid, int quality, short delay, short lost) {
        super.onAudioQuality(uid, quality, delay, lost);
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        super.onAudioVolumeIndication(speakers, totalVolume);
        // Iterates the ConcurrentHashMap key view, so listeners may be added or removed during
        // dispatch without an exception.
        for (SytaToEventListener listener : engine.listeners.keySet()) {
                listener.onAudioVolumeIndication(speakers, totalVolume);
            }
    }

    @Override
    public void onError(int err) {
        super.onError(err);
        // Errors are only logged here, not forwarded to listeners.
        PolyvCommonLog.d(TAG, "onError " + err);

    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        //本地用户发送了第一帧视频数据
        PolyvCommonLog.d(TAG, "onFirstLocalVideoFrame "+width +" " +height +" " +elapsed);
    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
                        // Masking with 0xffffffffL logs the uid as unsigned, so an int uid of -1
                        // prints as 4294967295.
                        PolyvCommonLog.d(TAG, "onFirstRemoteVideoDecoded "+ (uid&0xffffffffL) +" "+width +" " +height +" " +elapsed);

                        // The unsigned form is only for the log; listeners receive the raw int.
                        for (SytaToEventListener listener : engine.listeners.keySet()) {
                            listener.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
                        }
    }


    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        PolyvCommonLog.d(TAG, "onJoinChannelSuccess " + channel + " " + uid + " " + (uid & 0xffffffffL) + " " + elapsed);
        // Stores the uid the engine assigned, replacing the locally generated one, so
        // SytaToWrapper.getUid reports it.
        engine.params.uid = uid;

        for (SytaToEventListener listener : engine.listeners.keySet()) {
            listener.onJoinChannelSuccess(channel, uid, elapsed);
        }


    }


    @Override
    public void onLastmileQuality(int quality) {
        PolyvCommonLog.d(TAG, "onLastmileQuality " + quality);

    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        PolyvCommonLog.d(TAG, "onLeaveChannel " + stats.users);
        for (SytaToEventListener listener : engine.listeners.keySet()) {
            listener.onLeaveChannel(stats);
        }
        // Disposal runs after listeners are told, cancelling a renew request whose reply would
        // otherwise arrive after the channel was left.
        if (engine.tokenSubscription != null) {
            engine.tokenSubscription.dispose();
        }

    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        PolyvCommonLog.d(TAG, "onRejoinChannelSuccess " + channel + " " + uid + " " + elapsed);
    }


    @Override
    public void onRequestToken() {
        super.onRequestToken();
        // The signature is the uppercase MD5 hex of secret + "appId" + appId + "timestamp" +
        // timestamp + secret. For appId a1, secret s and timestamp 1000, the hashed text is
        // "sappIda1timestamp1000s".
        String appId = SytaToCredentials.getInstance().getAppId();
        String appSecret = SytaToCredentials.getInstance().getAppSecret();
        long timestamp = System.currentTimeMillis();
        String sign = EncryptUtils.encryptMD5ToString(appSecret + "appId" + appId + "timestamp" + timestamp + appSecret).toUpperCase();
        // The Disposable is kept on the engine so onLeaveChannel can cancel it. The channel name
        // comes from the shared params.
        engine.tokenSubscription = PolyvResponseExcutor.excuteUndefinData(SytaToApiFactory.createLiveApi().requestMicAuth(
                engine.params.channelName
                , appId, String.valueOf(timestamp), sign), new RenewTokenCallback(engine));
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        PolyvCommonLog.e(TAG, "onRtcStats");
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        super.onTokenPrivilegeWillExpire(token);
        PolyvCommonLog.d(TAG, "request token");

        // Builds the same signed request as onRequestToken, here so renewal starts while the
        // current token is still valid.
        String appId = SytaToCredentials.getInstance().getAppId();
        String appSecret = SytaToCredentials.getInstance().getAppSecret();
        long timestamp = System.currentTimeMillis();
        String sign = EncryptUtils.encryptMD5ToString(appSecret + "appId" + appId + "timestamp" + timestamp + appSecret).toUpperCase();

        engine.tokenSubscription = PolyvResponseExcutor.excuteUndefinData(SytaToApiFactory.createLiveApi().requestMicAuth(
                engine.params.channelName
                , appId, String.valueOf(timestamp), sign), new RenewTokenCallback(engine));
    }


    @Override
    public void onUserJoined(int uid, int elapsed) {

        PolyvCommonLog.d(TAG, "onUserJoined " + (uid & 0xffffffffL) + " " + elapsed);
        for (SytaToEventListener listener : engine.listeners.keySet()) {
            listener.onUserJoined(uid, elapsed);
        }


    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        PolyvCommonLog.d(TAG, "onUserMuteVideo:" + muted);

        for (SytaToEventListener listener : engine.listeners.keySet()) {
            listener.onUserMuteVideo(uid, muted);
        }


    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        super.onUserMuteAudio(uid, muted);
        PolyvCommonLog.d(TAG, "onUserMuteAudio:" + muted);
        for (SytaToEventListener listener : engine.listeners.keySet()) {
            listener.onUserMuteAudio(uid, muted);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // Forwarded without logging; the reason code is passed through unchanged.
        for (SytaToEventListener listener : engine.listeners.keySet()) {
            listener.onUserOffline(uid, reason);
        }
    }


    @Override
    public void onWarning(int warn) {

        PolyvCommonLog.d(TAG, "onWarning " + warn);
    }


}
