/*
 * Plain record of one saved download range that ThreadInforDao stores in the THREAD_INFOR table,
 * one column per field; any field may be null.
 */
package com.drarovik.main.chaosw.db.entity;

/**
 * One byte range [start, end] of a lesson download; finish counts the bytes already written.
 */
public class ThreadInfor {
    /**
     * Row key; it stays null until the row is inserted, and then the DAO writes the generated id
     * back here.
     */
    private Long id;
    private Long threadId;
    private Long userID;
    private Long hourID;
    private String url;
    private Long end;
    private Long start;
    /**
     * Count of bytes written so far in this range; nothing in this class checks it against end
     * minus start.
     */
    private Long finish;

    /**
     * Note the argument order: end comes before start. id is left null so that the insert assigns
     * it.
     */
    public ThreadInfor(Long threadId, Long userID, Long hourID, String url, Long end, Long start, Long finish) {
        this.threadId = threadId;
        this.userID = userID;
        this.hourID = hourID;
        this.url = url;
        this.end = end;
        this.start = start;
        this.finish = finish;
    }

    public ThreadInfor() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getThreadId() {
        return threadId;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }

    public Long getUserID() {
        return userID;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }

    public Long getHourID() {
        return hourID;
    }

    public void setHourID(Long hourID) {
        this.hourID = hourID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getEnd() {
        return end;
    }

    public void setEnd(Long end) {
        this.end = end;
    }

    public Long getStart() {
        return start;
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public Long getFinish() {
        return finish;
    }

    public void setFinish(Long finish) {
        this.finish = finish;
    }
}
