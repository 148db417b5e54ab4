package com.drarovik.main.chaosw.event;

/**
 * General EventBus message. code 1: download progress (Id, progress, state "0" running, "1" done,
 * "-1" paused); code 3: play a note's lesson (less_id, already_time); code 4: reload or load more
 * (index picks the list, isLoadMore).
 */
public class EventBusMess {
    /**
     * code decides which of the other fields carry meaning; the rest keep their defaults.
     */
    public int code;
    public String state;
    public int index;
    public boolean isLoadMore;
    public Long Id;
    public Long progress;
    public int less_id;
    public int already_time;
}
