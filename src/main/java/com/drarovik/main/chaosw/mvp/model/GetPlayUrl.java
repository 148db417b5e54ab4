/*
 * Serializable play data for a lesson: video URL, duration and teacher id behind accessors, plus
 * already_time and sort as bare public fields.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.io.Serializable;

public class GetPlayUrl implements Serializable {
    /**
     * These two are read and written directly, since they have no accessors.
     */
    public int already_time;
    public int sort;

    private int duration;
    private int teacher_id;
    private String video_url;



    public int getDuration() {
        return duration;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
