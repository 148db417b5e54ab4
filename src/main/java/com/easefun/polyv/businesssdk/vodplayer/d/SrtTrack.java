/*
 * Pairs a subtitle map key with its parsed entries. The key starts empty and entries start null
 * until they are set.
 */
package com.easefun.polyv.businesssdk.vodplayer.d;

public class SrtTrack {
    private String key = "";
    private SrtEntryList entries = null;

    public void setKey(String key) {
        this.key = key;
    }

    public void setEntries(SrtEntryList entries) {
        this.entries = entries;
    }
}
