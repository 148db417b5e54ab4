/*
 * Represents one review entry: who wrote it (user id, display name, avatar), what it belongs to
 * (class, lesson, teacher review id, admin id), its rating and text, the digg and is_digg ints,
 * its status and its timestamps. Every accessor stores or returns its field unchanged. Nothing
 * here validates a rating range or converts the time strings.
 */
package com.drarovik.main.chaosw.mvp.model;

public class GetReview {

    private int admin_id;
    private int class_id;
    private String content;
    /**
     * create_time and update_time are Strings in whatever format they were set with, so comparing
     * them compares text, not times.
     */
    private String create_time;
    /**
     * digg and is_digg are independent ints returned raw; nothing here keeps them in step or turns
     * is_digg into a boolean.
     */
    private int digg;
    private int id;
    private int is_digg;
    private int lesson_id;
    private int rating;
    private String status;
    /**
     * teacher_review_id and admin_id default to 0 when unset, the same as an explicit 0.
     */
    private int teacher_review_id;
    private String update_time;
    /**
     * user_avatar and user_show_name stay null if never set, and their getters return them as is.
     */
    private String user_avatar;
    private int user_id;
    private String user_show_name;

    public int getAdmin_id() {
        return admin_id;
    }

    public int getClass_id() {
        return class_id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getDigg() {
        return digg;
    }

    public int getId() {
        return id;
    }

    public int getIs_digg() {
        return is_digg;
    }

    public int getLesson_id() {
        return lesson_id;
    }

    public int getRating() {
        return rating;
    }

    public String getStatus() {
        return status;
    }

    public int getTeacher_review_id() {
        return teacher_review_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_show_name() {
        return user_show_name;
    }

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDigg(int digg) {
        this.digg = digg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_digg(int is_digg) {
        this.is_digg = is_digg;
    }

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTeacher_review_id(int teacher_review_id) {
        this.teacher_review_id = teacher_review_id;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_show_name(String user_show_name) {
        this.user_show_name = user_show_name;
    }
}
