/*
 * Builds signed requests to the live service for playback verification and for the playback-type
 * lookup. Each method appends key/value pairs in a fixed order between two copies of the same
 * literal and takes the upper-case MD5 hex of the result as sign. It then passes the Observable to
 * PolyvResponseExcutor and returns the resulting Disposable.
 */
package com.easefun.polyv.businesssdk.helper;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.easefun.polyv.businesssdk.api.ApiClients;
import com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

public class PlaybackRequests {
    public static io.reactivex.disposables.Disposable requestInnerApi(String userId, String appSecret, String appId, String channelId, String vid, PolyvrResponseCallback responseCallback) {
        try {
            long timestamp = System.currentTimeMillis();
            Integer channelIdInt = null;

            // The same literal brackets the signed text, and the order of the appended pairs is
            // part of the signature, so reordering them changes sign.
            StringBuilder s = new StringBuilder("YOUR_SIGN_SALT");

            s.append("appId").append(appId.trim());
            //指定了视频
            if (!TextUtils.isEmpty(vid)) {
                if (!TextUtils.isEmpty(channelId)) {
                    channelIdInt = Integer.valueOf(channelId);
                    s.append("channelId").append(channelIdInt);
                }
                s.append("timestamp").append(timestamp)
                        .append("userId").append(userId)
                        .append("vid").append(vid)
                        .append("YOUR_SIGN_SALT");
            } else if (!TextUtils.isEmpty(channelId)) {
                channelIdInt = Integer.valueOf(channelId);
                if (!TextUtils.isEmpty(appSecret)) {
                    s.append("appSecret").append(appSecret);
                }
                s.append("channelId").append(channelIdInt)
                        .append("timestamp").append(timestamp);
                if (!TextUtils.isEmpty(userId)) {
                    s.append("userId").append(userId);
                }
                s.append("YOUR_SIGN_SALT");
            }

            String sign = EncryptUtils.encryptMD5ToString(s.toString()).toUpperCase();

            return PolyvResponseExcutor.excute(ApiClients.liveApi().verify(channelIdInt, appId, String.valueOf(timestamp), sign, vid, userId, appSecret), Object.class, responseCallback);
        } catch (Exception e) {
            PolyvCommonLog.exception(e);
        }
        return null;
    }

    public static io.reactivex.disposables.Disposable requestPlaybackInfo(String vid, PolyvrResponseCallback<PolyvPlayBackVO> responseCallback) {
        long timestamp = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder("YOUR_SIGN_SALT");
        builder.append("timestamp").append(timestamp)
                .append("vid").append(vid)
                .append("YOUR_SIGN_SALT");

        // Only timestamp and vid are signed here; calling toString on sign below yields the same
        // string.
        String sign = EncryptUtils.encryptMD5ToString(builder.toString()).toUpperCase();
        return PolyvResponseExcutor.excuteDataBean(ApiClients.liveApi().getPlaybackType(vid, String.valueOf(timestamp), sign.toString()), PolyvPlayBackVO.class, responseCallback);
    }
}
