package com.drarovik.main.chaosw.mvp.model;

import java.util.List;

/**
 * A class of the user with its lessons, for picking where a question belongs.
 */
public class GetClassCourse {
    /**
     * class_id is an int while lesson ids are strings; compare each with a value of its own type.
     */
    private int class_id;
    private String class_name;
    private List<LessonBean> lesson;

    public int getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public List<LessonBean> getLesson() {
        return lesson;
    }

    /**
     * One lesson of the class; its id is what gets matched against the intent's lesson id.
     */
    public static class LessonBean {
        /**
         * A string, as the presenter compares it with the lesson id from the intent.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
