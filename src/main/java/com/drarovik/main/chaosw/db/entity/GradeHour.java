/*
 * Serializable entity for one lesson row of GRADE_HOUR, read and written through GradeHourDao.
 * gradeID ties it to a class and userID to a user. finish and lenght start at 0 for an object
 * built by the no-arg constructor; other fields start null.
 */
package com.drarovik.main.chaosw.db.entity;

import java.io.Serializable;

/**
 * A downloaded lesson; lenght is the file size and finish the bytes fetched. downloadStatus is
 * "0" downloading, "-1" paused, "1" done. isCheck is not stored.
 */
public class GradeHour implements Serializable {
    /**
     * Row key assigned on insert; null before that.
     */
    private Long id;
    private Long gradeID;
    private Long gradeHourID;
    /**
     * Starts at 0, but the full constructor and setFinish can set null, which the DAO then stores
     * as NULL.
     */
    private Long finish = 0L;
    private String gradeHourName;
    private String gradeHourTeacher;
    /**
     * Stored as text, apart from the numeric lenght.
     */
    private String gradeHourlenght;
    private String sectionName;
    private String url;
    private String remark;
    /**
     * Defaults to 0 like finish; finish 512 of lenght 2048 means a quarter of the file fetched.
     */
    private Long lenght = 0L;
    private Long studyTime;
    private Long userID;
    /**
     * null for a lesson built by either constructor until setDownloadStatus runs; compare with
     * equals, since it is a String.
     */
    private String downloadStatus;
    private boolean isCheck;

    /**
     * Covers every stored field except userID and downloadStatus, which stay null until their
     * setters run; passing null for finish or lenght replaces their 0 defaults.
     */
    public GradeHour(Long id, Long gradeID, Long gradeHourID, Long finish, String gradeHourName,
                     String gradeHourTeacher, String gradeHourlenght, String sectionName,
                     String url, String remark, Long lenght, Long studyTime) {
        this.id = id;
        this.gradeID = gradeID;
        this.gradeHourID = gradeHourID;
        this.finish = finish;
        this.gradeHourName = gradeHourName;
        this.gradeHourTeacher = gradeHourTeacher;
        this.gradeHourlenght = gradeHourlenght;
        this.sectionName = sectionName;
        this.url = url;
        this.remark = remark;
        this.lenght = lenght;
        this.studyTime = studyTime;
    }

    /**
     * GradeHourDao.readEntity builds with this and then fills each field from the cursor.
     */
    public GradeHour() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGradeID() {
        return gradeID;
    }

    public void setGradeID(Long gradeID) {
        this.gradeID = gradeID;
    }

    public Long getGradeHourID() {
        return gradeHourID;
    }

    public void setGradeHourID(Long gradeHourID) {
        this.gradeHourID = gradeHourID;
    }

    public Long getFinish() {
        return finish;
    }

    public void setFinish(Long finish) {
        this.finish = finish;
    }

    public String getGradeHourName() {
        return gradeHourName;
    }

    public void setGradeHourName(String gradeHourName) {
        this.gradeHourName = gradeHourName;
    }

    public String getGradeHourTeacher() {
        return gradeHourTeacher;
    }

    public void setGradeHourTeacher(String gradeHourTeacher) {
        this.gradeHourTeacher = gradeHourTeacher;
    }

    public String getGradeHourlenght() {
        return gradeHourlenght;
    }

    public void setGradeHourlenght(String gradeHourlenght) {
        this.gradeHourlenght = gradeHourlenght;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getLenght() {
        return lenght;
    }

    public void setLenght(Long lenght) {
        this.lenght = lenght;
    }

    public Long getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(Long studyTime) {
        this.studyTime = studyTime;
    }

    public Long getUserID() {
        return userID;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    /**
     * One built by readEntity(Cursor, int) starts unticked, as GradeHourDao has no column for this
     * flag.
     */
    public boolean getisCheck() {
        return isCheck;
    }

    public void setisCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
