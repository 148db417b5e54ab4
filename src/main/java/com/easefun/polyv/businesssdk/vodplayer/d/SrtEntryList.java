/*
 * Collects the subtitle cues of one track in the order they are added. Each addEntry call builds a
 * new SrtEntry from its arguments and appends it, with no sorting or duplicate check.
 */
package com.easefun.polyv.businesssdk.vodplayer.d;

import java.util.ArrayList;
import java.util.List;

public class SrtEntryList {

    private List<SrtEntry> entries = new ArrayList<>();

    /**
     * 构建一个SrtEntry对象
     */
    private SrtEntry createEntry(int index,
                                 long startTime,
                                 long endTime,
                                 ArrayList<String> texts) {
        SrtEntry entry = new SrtEntry();
        entry.setIndex(index);
        // The texts list is stored by reference, so later changes the caller makes to it show up
        // in the entry.
        entry.setTexts(texts);
        entry.setStartTime(startTime);
        entry.setEndTime(endTime);
        return entry;
    }

    public void addEntry(int index,
                         long startTime,
                         long endTime,
                         ArrayList<String> texts) {
        SrtEntryList.this.entries.add(this.createEntry(index, startTime, endTime, texts));
    }
}
