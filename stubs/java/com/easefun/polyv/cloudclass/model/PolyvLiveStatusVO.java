// Stand-in for the Polyv SDK (not served): a channel's live status answer; data is "status,type".
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveStatusVO {
    private String data;

    public String getData() {
        return data;
    }
}
