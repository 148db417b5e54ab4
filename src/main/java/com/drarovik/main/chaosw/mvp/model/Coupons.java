/*
 * Holds one coupon record as Serializable fields with plain getters and setters. It has no
 * validation and no derived values, and it can be written with Java serialization, e.g. as an
 * Intent extra.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.io.Serializable;

public class Coupons implements Serializable {

    private int id;
    private int exam_id;
    /**
     * amount and min_use_price are ints, so they carry no fractional part. The class neither
     * compares them nor checks that either is positive.
     */
    private int min_use_price;
    private int agency_id;
    private int amount;
    /**
     * deadline and delete_time are ints, while create_time and update_time are strings, so the
     * time values arrive in two forms and need separate handling.
     */
    private int deadline;
    /**
     * type is a string, with type_id as an int key beside it. type_name and time_text are stored
     * as given and are not derived here from type or deadline.
     */
    private String type;
    private int type_id;
    /**
     * Kept as a string, so comparisons must use equals rather than ==.
     */
    private String status;
    private String uuid;
    private String create_time;
    private String update_time;
    private int delete_time;
    private String type_name;
    private String time_text;

    public int getAgency_id() {
        return agency_id;
    }

    public int getAmount() {
        return amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getDeadline() {
        return deadline;
    }

    public int getDelete_time() {
        return delete_time;
    }

    public int getExam_id() {
        return exam_id;
    }

    public int getId() {
        return id;
    }

    public int getMin_use_price() {
        return min_use_price;
    }

    public String getStatus() {
        return status;
    }

    public String getTime_text() {
        return time_text;
    }

    public String getType() {
        return type;
    }

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAgency_id(int agency_id) {
        this.agency_id = agency_id;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDeadline(int deadline) {
        this.deadline = deadline;
    }

    public void setDelete_time(int delete_time) {
        this.delete_time = delete_time;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMin_use_price(int min_use_price) {
        this.min_use_price = min_use_price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime_text(String time_text) {
        this.time_text = time_text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
