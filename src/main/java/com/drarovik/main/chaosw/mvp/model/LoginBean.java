/*
 * Serializable profile of a logged-in user, with agency details in a nested AgencyIconBean. Most
 * String fields start as "" rather than null, and several getters (email, mobile, real_name,
 * user_name, agency_contact) turn a null into "". The assessment flag is read from the JSON key
 * "is_assess" into an int but exposed as a boolean. Equality and hashing depend on id only.
 */
package com.drarovik.main.chaosw.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginBean implements Serializable{
    private AgencyIconBean agency_icon;
    private String agency_id;
    /**
     * current_exam and first_evaluation start at 0 and the initialized Strings at "". agency_id,
     * exam_id, exam_name, uuid and agency_icon have no initializer and stay null until set.
     */
    private int current_exam = 0;
    private String current_exam_name = "";
    private String email = "";
    private String exam_id;
    private String exam_name;
    /**
     * Gson fills this from the "is_assess" key and accepts any int, including values other than 0
     * and 1.
     */
    @SerializedName("is_assess")
    private int first_evaluation = 0;
    private String head_pic = "";
    private String id = "";
    private String mobile = "";
    private String real_name = "";
    private String token = "";
    private String user_name = "";
    private String uuid;
    private String agency_name = "";
    private String agency_contact = "";
    private String agency_icon_file = "";

    public String getAgency_contact() {
        // Unlike the other null-safe getters, this one writes "" back into the field, so later
        // reads find "" stored.
        if (agency_contact == null) agency_contact = "";
        return agency_contact;
    }

    public AgencyIconBean getAgency_icon() {
        return agency_icon;
    }

    public String getAgency_icon_file() {
        return agency_icon_file;
    }

    public String getAgency_id() {
        return agency_id;
    }

    public String getAgency_name() {
        return agency_name;
    }

    public int getCurrent_exam() {
        return current_exam;
    }

    public String getCurrent_exam_name() {
        return current_exam_name;
    }

    public String getEmail() {
        // Substitutes "" for null only in the returned value, while the field keeps null. The same
        // holds for mobile, real_name and user_name.
        return email == null ? "" : email;
    }

    public String getExam_id() {
        return exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public boolean getFirst_evaluation() {
        // Normalizes any non-zero value to 1 in the field before comparing. A stored 2 or -1
        // becomes 1 and the result is true; 0 stays 0 and gives false.
        if (first_evaluation != 0) first_evaluation = 1;
        return first_evaluation == 1;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getReal_name() {
        return real_name == null ? "" : real_name;
    }

    /**
     * token and id are returned as stored with no null fallback, so they can be null after a
     * setter receives null.
     */
    public String getToken() {
        return token;
    }

    public String getUser_name() {
        return user_name == null ? "" : user_name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAgency_contact(String agency_contact) {
        this.agency_contact = agency_contact;
    }

    public void setAgency_icon(AgencyIconBean agency_icon) {
        this.agency_icon = agency_icon;
    }

    public void setAgency_icon_file(String agency_icon_file) {
        this.agency_icon_file = agency_icon_file;
    }

    public void setAgency_id(String agency_id) {
        this.agency_id = agency_id;
    }

    public void setAgency_name(String agency_name) {
        this.agency_name = agency_name;
    }

    public void setCurrent_exam(int current_exam) {
        this.current_exam = current_exam;
    }

    public void setCurrent_exam_name(String current_exam_name) {
        this.current_exam_name = current_exam_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public void setFirst_evaluation(boolean first_evaluation) {
        // Stores true as 1 and false as 0, the same two values getFirst_evaluation leaves in the
        // field.
        this.first_evaluation =  first_evaluation? 1:0;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Equality depends only on id. A null id throws NullPointerException here. hashCode is also
     * derived from id, so equal beans hash the same.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass())
            return false;

        LoginBean loginBean = (LoginBean) o;
        return id.equals(loginBean.id);
    }

    @Override
    public int hashCode() {
        // Maps a null id to 0 instead of throwing.
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Agency logo and contact values nested in the login data. It is Serializable so the enclosing
     * LoginBean can be serialized with it. Its agency_contact is a separate field from the outer
     * one, and its getter has no null fallback.
     */
    public static class AgencyIconBean implements Serializable{
        private String agency_video_logo = "";
        private String agency_wap_logo = "";
        private String agency_contact = "";

        public String getAgency_contact() {
            return agency_contact;
        }

        public String getAgency_video_logo() {
            return agency_video_logo;
        }

        public String getAgency_wap_logo() {
            return agency_wap_logo;
        }

        public void setAgency_contact(String agency_contact) {
            this.agency_contact = agency_contact;
        }

        public void setAgency_video_logo(String agency_video_logo) {
            this.agency_video_logo = agency_video_logo;
        }

        public void setAgency_wap_logo(String agency_wap_logo) {
            this.agency_wap_logo = agency_wap_logo;
        }
    }
}
