package com.drarovik.main.chaosw.mvp.model;

import java.io.Serializable;

/**
 * A message; type is expired_class, expired_package, system, live_remind or item_feedback.
 * Serializable because a system message is passed whole to its detail screen.
 */
public class MyMessageBean implements Serializable {
    /**
     * A delete key pairs the id with the type, see toJson1.
     */
    private int id;
    private String type;
    private String type_name;
    private String title;
    private String content;
    private String publish_time;
    private int is_read;
    /**
     * Not a response key; the UI selection flag.
     */
    private boolean isCheck;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public int getIs_read() {
        return is_read;
    }

    /**
     * Changes only this object; the server-side read state is left as it is.
     */
    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * The message's key in a delete request, e.g. {"id":"3","type":"system"}.
     */
    public String toJson1() {
        return "{" +
                "\"id\"" + ":" + "\"" + getId() + "\"" + "," +
                "\"type\"" + ":" + "\"" + getType() + "\"" +
                "}";
    }
}
