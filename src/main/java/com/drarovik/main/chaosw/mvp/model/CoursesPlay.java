/*
 * Holds the playback state of a class: which lesson, subject and year are current, how far it has
 * played, and its video or live channel. It also carries the lesson catalog and a per-year list of
 * teachers. The catalog is the only list guarded against null: getCatalog creates and stores an
 * empty list on first use, while getYear returns whatever was set, which may be null. Live state
 * is exposed only as a boolean through isLiveStatus, and setLive_status takes the raw int.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class CoursesPlay {
    private String class_id;
    private String class_name;
    /**
     * current_already_time and duration are plain ints stored as given; nothing here checks one
     * against the other.
     */
    private int current_already_time;
    private int current_lesson_id;
    private String current_lesson_name;
    private int current_subject_id;
    private int current_year;
    private int duration;
    /**
     * Raw int read only by isLiveStatus; no getter returns the number itself.
     */
    private int live_status;
    private int teacher_id;
    private int lesson_review_type;

    private String live_channel_id;
    private String type;
    private String video_url;
    private List<LessonsBean> catalog;
    private List<YearBean> year;

    public List<LessonsBean> getCatalog() {
        // Creates the list and stores it in the field, so lessons a caller adds to the returned
        // list are still there on the next call; after setCatalog(null), the next call starts a
        // fresh empty list.
        if(catalog==null){
            catalog = new ArrayList<>();
        }
        return catalog;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public int getCurrent_already_time() {
        return current_already_time;
    }

    public int getCurrent_lesson_id() {
        return current_lesson_id;
    }

    public String getCurrent_lesson_name() {
        return current_lesson_name;
    }

    public int getCurrent_subject_id() {
        return current_subject_id;
    }

    public int getCurrent_year() {
        return current_year;
    }

    public int getDuration() {
        return duration;
    }

    public int getLesson_review_type() {
        return lesson_review_type;
    }

    public String getLive_channel_id() {
        return live_channel_id;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public String getType() {
        return type;
    }

    public String getVideo_url() {
        return video_url;
    }

    /**
     * Unlike getCatalog, this has no empty-list fallback: it returns null until setYear is called
     * with a list.
     */
    public List<YearBean> getYear() {
        return year;
    }

    /**
     * Only the value 1 counts as live; 0, 2 or any other number returns false.
     */
    public boolean isLiveStatus() {
        return live_status==1;
    }

    public void setCatalog(List<LessonsBean> catalog) {
        this.catalog = catalog;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setCurrent_already_time(int current_already_time) {
        this.current_already_time = current_already_time;
    }

    public void setCurrent_lesson_id(int current_lesson_id) {
        this.current_lesson_id = current_lesson_id;
    }

    public void setCurrent_lesson_name(String current_lesson_name) {
        this.current_lesson_name = current_lesson_name;
    }

    public void setCurrent_subject_id(int current_subject_id) {
        this.current_subject_id = current_subject_id;
    }

    public void setCurrent_year(int current_year) {
        this.current_year = current_year;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setLesson_review_type(int lesson_review_type) {
        this.lesson_review_type = lesson_review_type;
    }

    public void setLive_channel_id(String live_channel_id) {
        this.live_channel_id = live_channel_id;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setYear(List<YearBean> year) {
        this.year = year;
    }

    /**
     * One year entry with the teachers listed for it; teacher stays null when never set.
     */
    public static class YearBean {
        private int year;
        private List<TeacherBean> teacher;



        public List<TeacherBean> getTeacher() {
            return teacher;
        }

        public int getYear() {
            return year;
        }



        public void setTeacher(List<TeacherBean> teacher) {
            this.teacher = teacher;
        }

        public void setYear(int year) {
            this.year = year;
        }

        /**
         * A teacher id paired with its name; the id defaults to 0 and the name to null until set.
         */
        public static class TeacherBean {
            private int teacher_id;
            private String teach_name;



            public String getTeach_name() {
                return teach_name;
            }

            public int getTeacher_id() {
                return teacher_id;
            }

            public void setTeach_name(String teach_name) {
                this.teach_name = teach_name;
            }

            public void setTeacher_id(int teacher_id) {
                this.teacher_id = teacher_id;
            }
        }
    }
}
