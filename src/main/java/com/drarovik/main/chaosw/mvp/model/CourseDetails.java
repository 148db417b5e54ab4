/*
 * Holds the data for one course: title, price, video and image addresses, ratings, the current
 * lesson, and the lists of classes, teachers and lessons. It is Serializable, as are the nested
 * ClassesBean and TeachersBean, so the class and teacher lists go through Java serialization with
 * the outer object. Getters and setters pass values straight through with no checks.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情
 */
public class CourseDetails implements Serializable {

    /**
     * id, class_id and price are strings, while exam_id, teacher_id and current_lesson_id are
     * ints, so ids taken from this class come in two different forms.
     */
    private String id;
    private String title;
    /**
     * Kept as text, so any arithmetic on the price needs parsing first.
     */
    private String price;
    private String class_id;
    private String class_name;
    private int exam_id;
    private String desc;
    private String video_url;
    private String imageview;
    /**
     * Defaults to 0 when it is never set.
     */
    private int current_lesson_id;
    /**
     * courseRating and teacherRating are strings, not numbers.
     */
    private String courseRating;
    private String teacherRating;
    /**
     * An int, not a boolean; its values are not checked here.
     */
    private int isMember;
    /**
     * teacher_id and teacher_name hold a single teacher next to the teachers list, and nothing
     * here keeps the two consistent.
     */
    private int teacher_id;
    private String teacher_name;
    private String type;
    /**
     * All three lists stay null until set, so callers must handle null as well as empty before
     * iterating.
     */
    private List<ClassesBean> classes;
    private List<TeachersBean> teachers;
    private List<LessonsBean> lessons;

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public List<ClassesBean> getClasses() {
        return classes;
    }

    public String getCourseRating() {
        return courseRating;
    }

    public int getCurrent_lesson_id() {
        return current_lesson_id;
    }

    public String getDesc() {
        return desc;
    }

    public int getExam_id() {
        return exam_id;
    }

    public String getId() {
        return id;
    }

    public String getImageview() {
        return imageview;
    }

    public int getIsMember() {
        return isMember;
    }

    public List<LessonsBean> getLessons() {
        return lessons;
    }

    public String getPrice() {
        return price;
    }

    public String getTeacherRating() {
        return teacherRating;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setClasses(List<ClassesBean> classes) {
        this.classes = classes;
    }

    public void setCourseRating(String courseRating) {
        this.courseRating = courseRating;
    }

    public void setCurrent_lesson_id(int current_lesson_id) {
        this.current_lesson_id = current_lesson_id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageview(String imageview) {
        this.imageview = imageview;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public void setLessons(List<LessonsBean> lessons) {
        this.lessons = lessons;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTeacherRating(String teacherRating) {
        this.teacherRating = teacherRating;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setTeachers(List<TeachersBean> teachers) {
        this.teachers = teachers;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }


    /**
     * One entry of the classes list: an int id, a name, and the exam and subject ids it belongs
     * to.
     */
    public static class ClassesBean implements Serializable {

        private int id;
        private String name;
        private int exam_id;
        private int subject_id;

        public int getExam_id() {
            return exam_id;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public void setExam_id(int exam_id) {
            this.exam_id = exam_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }
    }

    /**
     * One entry of the teachers list: an int id and a name.
     */
    public static class TeachersBean implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
