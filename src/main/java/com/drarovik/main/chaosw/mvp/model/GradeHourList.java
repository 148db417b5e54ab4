/*
 * Groups a list of GradeHour entries under a section name, filled either by the two-argument
 * constructor or by the setters after the no-arg one.
 */
package com.drarovik.main.chaosw.mvp.model;

import com.drarovik.main.chaosw.db.entity.GradeHour;

import java.util.List;

public class GradeHourList {

    /**
     * Leaves both fields null until the setters run.
     */
    public GradeHourList() {
    }

    public void setGradeHours(List<GradeHour> gradeHours) {
        this.gradeHours = gradeHours;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public List<GradeHour> getGradeHours() {
        return gradeHours;
    }


    public String getSectionName() {
        return sectionName;

    }

    public GradeHourList(String name, List<GradeHour> list) {
        this.sectionName = name;
        this.gradeHours = list;

    }

    public List<GradeHour> gradeHours;
    private String sectionName;
}
