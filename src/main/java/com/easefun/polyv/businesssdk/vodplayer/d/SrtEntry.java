/*
 * Holds one subtitle cue: its sequence index, its start and end times and its lines of text. It is
 * filled in only through setters.
 */
package com.easefun.polyv.businesssdk.vodplayer.d;

import java.util.ArrayList;

public class SrtEntry {
    private int index;
    private long startTime;
    private long endTime;
    private ArrayList<String> texts = new ArrayList<>();


    public void setIndex(int index) {
        this.index = index;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Keeps the caller's list itself, replacing the empty default list.
     */
    public void setTexts(ArrayList<String> texts) {
        this.texts = texts;
    }
}
