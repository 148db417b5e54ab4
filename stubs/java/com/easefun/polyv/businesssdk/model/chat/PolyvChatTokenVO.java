// Stand-in for the Polyv SDK (not served): the mic-auth answer; data holds the encrypted token.
package com.easefun.polyv.businesssdk.model.chat;

public class PolyvChatTokenVO {
    private String data;

    public String getData() {
        return data;
    }
}
