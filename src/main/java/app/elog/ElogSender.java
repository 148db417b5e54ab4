/*
 * Sends log text to the server's per-channel log endpoint. sendLogs builds a signed record with
 * createElog from the app credentials and the current time. It then posts that record through a
 * new log API proxy for the channel set in the constructor.
 */
package app.elog;

import app.api.ApiFactory;

import com.easefun.polyv.businesssdk.api.common.player.log.LogSender;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.cloudclass.model.PolyvLiveElogVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.foundationsdk.utils.PolyvUtils;

import java.net.URLEncoder;

/**
 * 发送log到serve端
 */
public class ElogSender implements LogSender {
    private String channelId;

    public ElogSender(String channelId) {
        this.channelId = channelId;
    }

    /**
     * 创建polyv日志
     */
    private PolyvLiveElogVO createElog(String log) {
        String encodedLog = URLEncoder.encode(log);
        long timestamp = System.currentTimeMillis();
        // The signature is the uppercase MD5 of the app secret, then appId and its value, the
        // ltype and timestamp pairs, then the secret again. The literal 52 here must match the
        // ltype passed to the record below, or the signature will not match the posted fields.
        String sign = PolyvUtils.MD5(PolyvLiveSDKClient.getInstance().getAppSecret() + "appId" + PolyvLiveSDKClient.getInstance().getAppId() + "ltype52timestamp" + timestamp + PolyvLiveSDKClient.getInstance().getAppSecret()).toUpperCase();
        return new PolyvLiveElogVO(sign, encodedLog, 52, PolyvLiveSDKClient.getInstance().getAppId(), String.valueOf(timestamp));
    }

    /**
     * 发送日志
     */
    @Override
    public void sendLogs(String content, boolean isLetter, PolyvrResponseCallback<String> callback) {
        PolyvLiveElogVO polyvLiveElogVO = createElog(content);
        PolyvResponseExcutor.excuteResponseBodyData(ApiFactory.createElogApi().postElog(channelId, polyvLiveElogVO.getPtime(), polyvLiveElogVO.getSign(), polyvLiveElogVO.getLog(), polyvLiveElogVO.getAppId(), polyvLiveElogVO.getLtype()), null);
    }
}
