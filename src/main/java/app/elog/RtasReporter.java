/*
 * Reports viewing statistics for a channel as a single GET request. reportView appends each value
 * as a query parameter, adds a timestamp, an MD5 signature and the SDK name and version. It then
 * hands the finished URL to send, which fires it through the SDK's raw-URL API without a result
 * handler. Free-text values go through encodeBase64 so they can sit in the query string.
 */
package app.elog;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.easefun.polyv.businesssdk.api.ApiClients;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.utils.PolyvUtils;

/**
 * desc: RTAS工具类
 */
public class RtasReporter {
    public static void reportView(@NonNull String orgId, // 0
                                  @NonNull String userId, // 1
                                  @NonNull String channelId, // 2
                                  long flow, // 3
                                  int pd, // 4
                                  int sd, // 5
                                  @NonNull String sessionId, // 6
                                  @NonNull String param1, // 7
                                  @NonNull String param2, // 8
                                  @NonNull String param3, // 9
                                  @NonNull String param4, // 10
                                  @NonNull String param5) { // 11
        /*
              <pid>: pid
              <uid>: 用户ID
              <cid>：频道号
              <flow>：数据流量
              <pd>：页面停留秒数
              <sd>：视频播放观看秒数
              <ts> ：UTC时间戳，精确到毫秒（北京时间并不是 UTC 时间，请各位注意！）
              <sign> ：md5("rtas.net" pid cid flow pd)，拼接顺序不要变
              <session_id> ：经Base64编码
              <pn> ：SDK名称
              <pv> ：SDK版本号
              <param1>~<param5> ：经Base64编码
        */
        StringBuilder url = new StringBuilder("https://rtas.videocc.net/v2/view?");
        url.append("pid=").append(orgId);
        url.append("&uid=").append(userId);
        url.append("&cid=").append(channelId);
        url.append("&flow=").append(flow);
        url.append("&pd=").append(pd);
        url.append("&sd=").append(sd);
        // System.currentTimeMillis counts milliseconds since the epoch, which is already UTC
        // whatever the device time zone.
        url.append("&ts=").append(String.valueOf(System.currentTimeMillis()));
        // Only pid, cid, flow and pd are signed, joined after the fixed prefix with no separators
        // and in this order. For example, orgId "a", channelId "b", flow 10 and pd 5 hash the
        // string "rtas.netab105".
        url.append("&sign=").append(PolyvUtils.MD5("rtas.net" + orgId + channelId + flow + pd));
        url.append("&session_id=").append(encodeBase64(sessionId));
        url.append("&pn=").append(PolyvLiveSDKClient.getInstance().getPolyvLiveAndroidSdkName());
        url.append("&pv=").append(PolyvLiveSDKClient.getInstance().getPolyvLiveAndroidVersion());
        url.append("&param1=").append(encodeBase64(param1));
        url.append("&param2=").append(encodeBase64(param2));
        url.append("&param3=").append(encodeBase64(param3));
        url.append("&param4=").append(encodeBase64(param4));
        url.append("&param5=").append(encodeBase64(param5));
        send(url.toString());
    }

    /** 发送数据*/
    private static void send(String url) {
        PolyvResponseExcutor.excuteResponseBodyData(ApiClients.rawUrlApi().fetchUrl(url), null);
    }

    /** Encode base64*/
    private static String encodeBase64(String data) {
        // Empty input is returned as is, and TextUtils.isEmpty also treats null as empty. Other
        // input is encoded from its default-charset bytes with the URL-safe alphabet and without
        // line breaks, so the output has no '+', '/' or newlines that would need escaping.
        return TextUtils.isEmpty(data) ? data : Base64.encodeToString(data.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
