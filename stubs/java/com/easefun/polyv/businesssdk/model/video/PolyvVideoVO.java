// Stand-in for the Polyv SDK (not served): a VOD video's info (vid, subtitle tracks by name).
package com.easefun.polyv.businesssdk.model.video;

import java.util.HashMap;
import java.util.Map;

public class PolyvVideoVO {
    private String vid;
    private Map<String, String> videoSRT = new HashMap<>();

    public String getVid() {
        return vid;
    }

    public Map<String, String> getVideoSRT() {
        return videoSRT;
    }
}
