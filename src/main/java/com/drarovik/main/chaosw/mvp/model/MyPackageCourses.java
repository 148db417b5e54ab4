package com.drarovik.main.chaosw.mvp.model;

import java.util.List;

/**
 * One subject of a package the user owns, with its classes.
 */
public class MyPackageCourses {
    private String subjectName;
    private List<ClassListBean> classList;

    public String getSubjectName() {
        return subjectName;
    }

    public List<ClassListBean> getClassList() {
        return classList;
    }

    /**
     * Like MyCourse, but with no deadline or agreement, and lesson_id is a string.
     */
    public static class ClassListBean {
        private int id;
        private String name;
        private String img;
        private String type;
        /**
         * A string, so it must be parsed before use as a number.
         */
        private String rate;
        /**
         * A string that must parse as an int, as the play screen takes it as one.
         */
        private String lesson_id;
        private String lesson_name;
        private int duration;
        private boolean liveStatus;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public String getRate() {
            return rate;
        }

        public String getLesson_id() {
            return lesson_id;
        }

        public String getLesson_name() {
            return lesson_name;
        }

        public int getDuration() {
            return duration;
        }

        public boolean isLiveStatus() {
            return liveStatus;
        }
    }
}
