/*
 * Carries the fields of an order as created: its price figures, coupon, target, deadline and
 * identity. All monetary values (amount, price, original_price, coupon_amount, coin_pay_price,
 * coin_rate) are Strings stored exactly as set, so any arithmetic or comparison on them needs
 * parsing by the caller. Getters and setters only copy fields. Nothing here computes a total or
 * checks that the amounts agree with each other.
 */
package com.drarovik.main.chaosw.mvp.model;

public class CreateOrder {
    /**
     * The String money fields keep their given text, so "12.50" and "12.5" differ as Strings even
     * though they are equal as numbers.
     */
    private String amount;
    private String coin_pay_price;
    private String coin_rate;
    private String coupon_amount;
    private String price;
    /**
     * Int ids default to 0 when never set, which looks the same as an explicit id of 0.
     */
    private int coupon_id;
    private String create_time;
    /**
     * deadline is a String while payment_deadline is an int; the two are stored independently and
     * nothing here converts between them.
     */
    private String deadline;
    /**
     * id and order_id are separate fields, and neither setter touches the other.
     */
    private int id;
    private String img;
    private int order_id;
    private String original_price;
    private int payment_deadline;
    /**
     * sn, status and target_type are free Strings with no checks, null until set.
     */
    private String sn;
    private String status;
    private String subject_name;
    private int target_id;
    private String target_type;
    private String title;

    public String getAmount() {
        return amount;
    }

    public String getCoin_pay_price() {
        return coin_pay_price;
    }

    public String getCoin_rate() {
        return coin_rate;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDeadline() {
        return deadline;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public int getPayment_deadline() {
        return payment_deadline;
    }

    public String getPrice() {
        return price;
    }

    public String getSn() {
        return sn;
    }

    public String getStatus() {
        return status;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public int getTarget_id() {
        return target_id;
    }

    public String getTarget_type() {
        return target_type;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCoin_pay_price(String coin_pay_price) {
        this.coin_pay_price = coin_pay_price;
    }

    public void setCoin_rate(String coin_rate) {
        this.coin_rate = coin_rate;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setPayment_deadline(int payment_deadline) {
        this.payment_deadline = payment_deadline;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
