/*
 * Serializable product summary with String identity, name, price, end-time and type fields that
 * all start as "", plus int counts and flags. Accessors pass values through unchanged. The
 * exception is type, which is written by setGeneral and read only as the boolean isGeneral.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.io.Serializable;

public class ProductInfoBean implements Serializable {

    private String id = "";
    private String name = "";
    private String subject_id = "";
    private String price = "";
    private String end_time = "";
    /**
     * Has no plain getter or setter; code reaches it only through setGeneral and isGeneral.
     */
    private String type = "";
    private int section_num;
    private int paper_num;
    private int right_number;
    private int validity;
    private int buy;

    public int getBuy() {
        return buy;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPaper_num() {
        return paper_num;
    }

    public String getPrice() {
        return price;
    }

    public int getRight_number() {
        return right_number;
    }

    public int getSection_num() {
        return section_num;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public int getValidity() {
        return validity;
    }

    public void setBuy(int buy) {
        this.buy = buy;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Stores the given string as type despite the setter name. Afterwards isGeneral is true only
     * when that string is exactly "package".
     */
    public void setGeneral(String type) {
        this.type = type;
    }

    /**
     * Putting the literal first keeps this null-safe, so a null type gives false. The comparison
     * is case-sensitive, so "Package" also gives false.
     */
    public boolean isGeneral() {
        return "package".equals(type);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaper_num(int paper_num) {
        this.paper_num = paper_num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRight_number(int right_number) {
        this.right_number = right_number;
    }

    public void setSection_num(int section_num) {
        this.section_num = section_num;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

}
