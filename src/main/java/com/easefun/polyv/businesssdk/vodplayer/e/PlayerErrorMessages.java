/*
 * Maps a player error code to the Chinese message shown to the user. Codes are matched exactly.
 * Any code without its own case, known or not, gets the generic message that says the video cannot
 * play and asks the user to contact the administrator.
 */
package com.easefun.polyv.businesssdk.vodplayer.e;

public class PlayerErrorMessages {
    public static String getErrorMessage(int errorCode) {
        String errorMessage;
        switch (errorCode) {
            // Codes 20003 to 20016 cover setup and access problems: no network, traffic quota
            // exceeded, expired account, damaged local file, abnormal or illegal playback, missing
            // credentials, bad video state, bad video id or resolution, and failed loading of
            // video info.
            case 20003:
                errorMessage = "无法连接网络，请连接网络后播放";
                break;
            case 20004:
                errorMessage = "流量超标，请向管理员反馈";
                break;
            case 20005:
                errorMessage = "账号过期，请向管理员反馈";
                break;

            case 20007:
                errorMessage = "本地视频文件损坏，请重新下载";
                break;

            case 20008:
                errorMessage = "播放异常，请重新播放";
                break;
            case 20009:
                errorMessage = "非法播放，请向管理员反馈";
                break;
            case 20010:
                errorMessage = "请先设置播放凭证，再进行播放";
                break;

            case 20011:
                errorMessage = "视频状态异常，无法播放，请向管理员反馈";
                break;

            case 20014:
                errorMessage = "视频id不正确，请设置正确的视频id进行播放";
                break;
            case 20015:
                errorMessage = "清晰度不正确，请设置正确的清晰度进行播放";
                break;

            case 20016:
                errorMessage = "视频信息加载失败，请尝试切换网络重新播放";
                break;

            // These cases return the same text as the default branch, so removing them would not
            // change any result.
            case 20017:
            case 20018:
                errorMessage = "当前视频无法播放，请向管理员反馈";
                break;

            // Codes 30001 to 30018 cover playback-time problems: invalid or unchanged speed or
            // resolution, switching before playback starts, a missing cached file, failed quiz
            // data or authorization, an abnormal end and denied storage permission.
            case 30001:
                errorMessage = "播放速度不正确，请设置正确的播放速度进行播放";
                break;
            case 30002:
                errorMessage = "找不到缓存的视频文件，请连网后重新下载";
                break;

            case 30003:
            case 30004:
            case 30005:
            case 30006:
                errorMessage = "当前视频无法播放，请向管理员反馈";
                break;

            case 30007:
                errorMessage = "切换清晰度相同，请选择其它清晰度";
                break;
            case 30008:
                errorMessage = "切换播放速度相同，请选择其它播放速度";
                break;
            case 30009:
                errorMessage = "未开始播放视频不能切换清晰度，请先播放视频";
                break;
            case 30010:
                errorMessage = "未开始播放视频不能切换播放速度，请先播放视频";
                break;
            case 30011:
                errorMessage = "当前视频无法播放，请向管理员反馈";
                break;
            case 30012:
                errorMessage = "视频问答数据加载失败，请重新播放或者切换网络重新播放";
                break;
            case 30013:
                errorMessage = "当前视频无法播放，请向管理员反馈";
                break;

            case 30014:
                errorMessage = "视频没有这个清晰度，请切换其它清晰度";
                break;

            case 30015:
                errorMessage = "播放授权获取失败，请重新播放或者切换网络重新播放或者向管理员反馈";
                break;

            case 30016:
                errorMessage = "当前视频无法播放，请向管理员反馈";
                break;

            case 30017:
                errorMessage = "视频异常结束，请重新播放或者向管理员反馈";
                break;
            case 30018:
                errorMessage = "检测到拒绝读取存储设备，请先为应用程序分配权限，再重新播放";
                break;

            // Reached for 20006, 20012, 20013 and any other unlisted value, for example 0 or -1.
            default:
                errorMessage = "当前视频无法播放，请向管理员反馈";
                break;
        }
        // Every branch assigns a message, so the result is never null.
        return errorMessage;
    }
}
