/*
 * One lesson in a class catalog, with its timing, teacher, free flag, live type and channel.
 * Identity is the boxed id alone: equals and hashCode both use only id, so two instances for the
 * same lesson match in lists and sets whatever their progress or names. The only constructor takes
 * the lesson id, and setId also takes a primitive int, so both paths assign a non-null id.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.io.Serializable;
import java.util.Objects;

public class   LessonsBean implements Serializable{
    private Integer id;
    private int all_time;
    private int already_time;
    private int class_id;
    private int is_free;
    private int teacher_id;

    private int live_type;
    private String name;
    private String teacher_name;
    private String zb_etime;
    private String zb_stime;
    private String channel_id;
    /**
     * Public and mutable; no method in this class reads or writes size.
     */
    public long size = 0;
    public LessonsBean(int lessonId) {
        this.id = lessonId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass())
            return false;

        // For example, new LessonsBean(7) with already_time 30 equals another new LessonsBean(7)
        // with already_time 0, so List.indexOf finds an entry by id alone.
        LessonsBean lessonsBean = (LessonsBean) o;
        return Objects.equals(id, lessonsBean.id);
    }

    @Override
    public int hashCode() {
        // Matches equals; Integer.hashCode is the int value itself, so id 7 hashes to 7.
        return id.hashCode();
    }

    public int getAll_time() {
        return all_time;
    }

    public int getAlready_time() {
        return already_time;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public int getClass_id() {
        return class_id;
    }

    public Integer getId() {
        return id;
    }

    public int getIs_free() {
        return is_free;
    }

    public String getName() {
        return name;
    }

    /**
     * The state accessors read and write live_type; no getter or setter carries the field's own
     * name.
     */
    public int getState() {
        return live_type;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getZb_etime() {
        return zb_etime;
    }

    public String getZb_stime() {
        return zb_stime;
    }

    public void setAll_time(int all_time) {
        this.all_time = all_time;
    }

    public void setAlready_time(int already_time) {
        this.already_time = already_time;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(int state) {
        this.live_type = state;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setZb_etime(String zb_etime) {
        this.zb_etime = zb_etime;
    }

    public void setZb_stime(String zb_stime) {
        this.zb_stime = zb_stime;
    }
}
