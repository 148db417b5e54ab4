/*
 * Pushes video playback state to an attached PptView as small JSON strings: pause, resume and
 * sendProgress send the video view's current position as {"time":N}, and sendVidAuth sends a
 * signed object naming the video. A PptView must first be attached with setPptView. Until then, or
 * after passing null, every send method returns without doing anything.
 */
package com.easefun.polyv.businesssdk.vodplayer.c;

import com.blankj.utilcode.util.EncryptUtils;
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.api.common.ppt.PptDataListener;
import com.easefun.polyv.businesssdk.api.common.ppt.PptView;
import com.easefun.polyv.businesssdk.model.ppt.PolyvPPTInfo;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;

import io.reactivex.disposables.Disposable;

public class PptTimeSyncer implements PptDataListener<PolyvPPTInfo> {
    PolyvCommonVideoView videoView;
    private float speed = 1f;
    private PptView pptView;
    private Disposable timer;
    private boolean paused;

    public PptTimeSyncer(PolyvCommonVideoView videoView) {
        this.videoView = videoView;
    }

    public void pause() {
        paused = true;
        if (pptView != null) {
            // The position is read at call time, so the slide side gets where playback actually is
            // when the pause happens.
            String timeObject = toTimeJson(videoView.getCurrentPosition());
            pptView.onPause(timeObject);
        }
    }

    public void resume() {
        if (pptView != null) {
            String timeObject = toTimeJson(videoView.getCurrentPosition());
            pptView.onResume(timeObject);
        }
    }

    public void setPptView(PptView pptView) {
        this.pptView = pptView;
        if (pptView == null) {
            return;
        }
        // The listener gets both this syncer and the view. Setting a new view installs a fresh
        // listener, and a null view returns before any listener is attached.
        pptView.setDataListener(new PptViewListener(this, pptView));
    }

    public void sendVidAuth(String sign, String videoId) {
        if (pptView != null) {
            // Captured once so that the same value is hashed into the signature and sent unquoted
            // as the JSON timestamp number.
            long timestamp = System.currentTimeMillis();

            String userId = PolyvVodSDKClient.getInstance().getAppId();
            String key = PolyvVodSDKClient.getInstance().getAppSecret();
            //规则：key+appId+${appId}+timestamp+${timestamp}+vid+${vid}+key
            String sign1 = key + "appId" + userId + "timestamp" + timestamp + "vid" + videoId + key;
            // The signature is the MD5 hex of the string built above. It is upper-cased below
            // before being sent, so the receiver must compare it in upper case.
            String sign2 = EncryptUtils.encryptMD5ToString(sign1);
            String vidAuthObj = "{ \"vid\":\"" + videoId + "\",\"appId\":\"" + userId + "\",\"timestamp\":" + timestamp + ",\"sign\":\"" + sign2.toUpperCase() + "\"}";

            pptView.onVidAuth(vidAuthObj);
        }
    }

    public synchronized void sendProgress(int progress) {
        if (pptView != null) {
            String timeObject = toTimeJson(videoView.getCurrentPosition());
            pptView.onProgress(timeObject);
        }
    }

    /**
     * Clears the field after disposing, so calling this twice or with no timer is harmless.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
    }

    /**
     * Shared by pause, resume and sendProgress; a position of 1500 gives {"time":1500}.
     */
    private String toTimeJson(long time) {
        return "{\"time\":" + time + "}";
    }
}
