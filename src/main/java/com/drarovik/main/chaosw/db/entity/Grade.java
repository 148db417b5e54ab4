/*
 * Plain entity for one row of the GRADE table, read and written through GradeDao by its getters
 * and setters.
 */
package com.drarovik.main.chaosw.db.entity;

/**
 * A downloaded class of the current user; isCheck is only the delete-mode tick and is not stored.
 */
public class Grade {
    /**
     * Row key; null until GradeDao inserts the entity and writes the new row id back.
     */
    private Long id;
    private Long userID;
    private Long gradeID;
    private String gradeTitle;
    /**
     * Image bytes stored as a BLOB; null leaves the column NULL.
     */
    private byte[] picture;
    private boolean isCheck;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserID() {
        return userID;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }

    public Long getGradeID() {
        return gradeID;
    }

    public void setGradeID(Long gradeID) {
        this.gradeID = gradeID;
    }

    public String getGradeTitle() {
        return gradeTitle;
    }

    public void setGradeTitle(String gradeTitle) {
        this.gradeTitle = gradeTitle;
    }

    public byte[] getPicture() {
        return picture;
    }

    public void setPicture(byte[] picture) {
        this.picture = picture;
    }

    public boolean getisCheck() {
        return isCheck;
    }

    public void setisCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
