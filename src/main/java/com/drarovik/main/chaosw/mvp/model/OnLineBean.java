/*
 * Holds a class name, a deadline string and a list of LessonsBean entries kept under the singular
 * name lesson.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.util.List;

/**
 * A class with live lessons.
 */
public class OnLineBean {
    private String class_name;
    private String deadline;
    private List<LessonsBean> lesson;

    public String getClass_name() {
        return class_name;
    }

    public String getDeadline() {
        return deadline;
    }

    public List<LessonsBean> getLesson() {
        return lesson;
    }
}
