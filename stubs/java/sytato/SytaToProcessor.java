// Stand-in for the Polyv SDK's link-mic processor (not served): a HandlerThread that drives Agora's RtcEngine
// through SytaToEngine. The engine is only made once a channel token arrives from the Polyv service.
package sytato;

import android.content.Context;
import android.os.HandlerThread;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public class SytaToProcessor extends HandlerThread {
    private final Context context;
    private final SytaToEngine engine;
    private String channelKey;

    public SytaToProcessor(String name, Context context, SytaToParams params) {
        super(name);
        this.context = context;
        this.engine = new SytaToEngine(params);
    }

    public void initEngine(String appId, String channelKey) {
        this.channelKey = channelKey;
        if (engine.rtcEngine != null) return;
        try {
            engine.setRtcEngine(RtcEngine.create(context, appId, engine.eventHandler));
        } catch (Exception e) {
            PolyvCommonLog.exception(e);
        }
    }

    public void joinChannel(String channelName, int uid) {
        if (engine.rtcEngine != null) engine.rtcEngine.joinChannel(channelKey, channelName, "", uid);
    }

    public void leaveChannel() {
        if (engine.rtcEngine != null) engine.rtcEngine.leaveChannel();
    }

    public void muteLocalAudio(boolean muted) {
        if (engine.rtcEngine != null) engine.rtcEngine.muteLocalAudioStream(muted);
    }

    public int muteLocalVideo(boolean mute) {
        return engine.rtcEngine == null ? -1 : engine.rtcEngine.muteLocalVideoStream(mute);
    }

    public int enableLocalVideo(boolean enable) {
        return engine.rtcEngine == null ? -1 : engine.rtcEngine.enableLocalVideo(enable);
    }

    public SurfaceView createLocalView(Context context) {
        return engine.rtcEngine == null ? null : RtcEngine.CreateRendererView(context);
    }

    public int setupLocalVideo(SurfaceView view, int renderMode, int uid) {
        return engine.rtcEngine == null ? -1 : engine.rtcEngine.setupLocalVideo(new VideoCanvas(view, renderMode, uid));
    }

    public void setupRemoteVideo(SurfaceView view, int renderMode, int uid) {
        if (engine.rtcEngine != null) engine.rtcEngine.setupRemoteVideo(new VideoCanvas(view, renderMode, uid));
    }

    public void addListener(SytaToEventListener listener) {
        engine.addListener(listener);
    }

    public void removeListener(SytaToEventListener listener) {
        engine.removeListener(listener);
    }

    public void destroy(ViewGroup rootView) {
        if (engine.rtcEngine != null) {
            engine.setRtcEngine(null);
            RtcEngine.destroy();
        }
    }

    public void stopProcessor() {
        quitSafely();
    }
}
