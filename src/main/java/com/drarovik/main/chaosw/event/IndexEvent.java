package com.drarovik.main.chaosw.event;

/**
 * The question to show, picked on the answer sheet.
 */
public class IndexEvent {
    private final int index;

    /**
     * The index is final and cannot change once the event is posted.
     */
    public IndexEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
