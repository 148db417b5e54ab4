/*
 * Holds one evaluation of a class: a class rating, a teacher rating, text content, a status, and
 * the class and user ids. Plain getters and setters store values unchecked, so no rating range is
 * enforced here.
 */
package com.drarovik.main.chaosw.mvp.model;

public class EvaluationDetails {
    /**
     * Field names mix camelCase (classRating, teacherRating) with snake_case (class_id, user_id);
     * any mapping by field name must match each spelling exactly.
     */
    private int classRating;
    private int class_id;
    private String content;
    private String status;
    private int teacherRating;
    private int user_id;



    public int getClassRating() {
        return classRating;
    }

    public int getClass_id() {
        return class_id;
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }

    public int getTeacherRating() {
        return teacherRating;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setClassRating(int classRating) {
        this.classRating = classRating;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTeacherRating(int teacherRating) {
        this.teacherRating = teacherRating;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
