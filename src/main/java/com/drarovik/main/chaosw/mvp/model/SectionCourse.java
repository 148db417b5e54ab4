/*
 * Subclass of GradeHour that adds no state. Both constructors forward straight to the superclass,
 * and every override calls the matching super method and returns its result unchanged. Behaviour
 * therefore matches GradeHour for these accessors, and any change made to one of them here affects
 * only SectionCourse instances.
 */
package com.drarovik.main.chaosw.mvp.model;

import com.drarovik.main.chaosw.db.entity.GradeHour;

public class SectionCourse extends GradeHour {


    /**
     * Passes all twelve values positionally, in the same order, to the GradeHour constructor.
     * Swapping two arguments of the same type, such as the Long ids, still compiles but stores
     * them in each other's fields.
     */
    public SectionCourse(Long id, Long gradeID, Long gradeHourID, Long finish, String gradeHourName,
                         String gradeHourTeacher, String gradeHourlenght, String sectionName,
                         String url, String remark, Long lenght, Long studyTime) {
        super(id, gradeID, gradeHourID, finish, gradeHourName, gradeHourTeacher, gradeHourlenght,
                sectionName, url, remark, lenght, studyTime);
    }

    /**
     * Needed alongside the twelve-argument constructor, because declaring that one removes Java's
     * implicit no-argument constructor.
     */
    public SectionCourse() {
        super();
    }

    @Override
    public Long getFinish() {
        return super.getFinish();
    }

    @Override
    public Long getGradeHourID() {
        return super.getGradeHourID();
    }

    @Override
    public String getGradeHourName() {
        return super.getGradeHourName();
    }

    @Override
    public String getGradeHourTeacher() {
        return super.getGradeHourTeacher();
    }

    @Override
    public String getGradeHourlenght() {
        return super.getGradeHourlenght();
    }

    @Override
    public Long getGradeID() {
        return super.getGradeID();
    }

    @Override
    public Long getLenght() {
        return super.getLenght();
    }

    @Override
    public String getSectionName() {
        return super.getSectionName();
    }

    @Override
    public String getUrl() {
        return super.getUrl();
    }

    /**
     * Delegates the check flag. remark and studyTime, which the constructor also takes, have no
     * overrides here and are served by GradeHour directly.
     */
    @Override
    public boolean getisCheck() {
        return super.getisCheck();
    }

    @Override
    public void setFinish(Long finish) {
        super.setFinish(finish);
    }

    @Override
    public void setGradeHourID(Long gradeHourID) {
        super.setGradeHourID(gradeHourID);
    }

    @Override
    public void setGradeHourName(String gradeHourName) {
        super.setGradeHourName(gradeHourName);
    }

    @Override
    public void setGradeHourTeacher(String gradeHourTeacher) {
        super.setGradeHourTeacher(gradeHourTeacher);
    }

    @Override
    public void setGradeHourlenght(String gradeHourlenght) {
        super.setGradeHourlenght(gradeHourlenght);
    }

    @Override
    public void setGradeID(Long gradeID) {
        super.setGradeID(gradeID);
    }

    @Override
    public void setLenght(Long lenght) {
        super.setLenght(lenght);
    }

    @Override
    public void setSectionName(String sectionName) {
        super.setSectionName(sectionName);
    }

    @Override
    public void setUrl(String url) {
        super.setUrl(url);
    }

    @Override
    public void setisCheck(boolean ischeck) {
        super.setisCheck(ischeck);
    }

}
