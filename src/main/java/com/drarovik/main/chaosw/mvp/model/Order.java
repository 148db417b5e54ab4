package com.drarovik.main.chaosw.mvp.model;

import java.io.Serializable;

/**
 * An order in the user's list; target_type "tiku" is a question bank, anything else a course.
 * Serializable because an order is passed whole to the confirm screen. Money fields are strings.
 */
public class Order implements Serializable {
    /**
     * A string, and the only identifier the order carries.
     */
    private String sn;
    private String target_type;
    private String goods_name;
    private String goods_img;
    private String goods_price;
    private String goods_subject;
    /**
     * Like goods_price and coupon_amount, a string; parse it before comparing or subtracting.
     */
    private String price;
    private String coupon_amount;
    private String deadline;
    private String create_time;

    public String getSn() {
        return sn;
    }

    public String getTarget_type() {
        return target_type;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_subject() {
        return goods_subject;
    }

    public String getPrice() {
        return price;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getCreate_time() {
        return create_time;
    }
}
