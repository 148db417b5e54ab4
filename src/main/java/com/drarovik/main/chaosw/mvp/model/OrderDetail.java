/*
 * Plain data holder for one order: an OrderBean with the order's own fields, an optional
 * CouponBean, and a refund list whose element type is left open. Instances are filled through the
 * setters and read back through the getters. No method computes or checks anything, so every
 * getter returns exactly what was last set, or the field's initial value.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.util.List;

public class OrderDetail {

    /**
     * Stays null until setCoupon is called, so callers must check it before reading amount or
     * min_use_price.
     */
    private CouponBean coupon;
    private OrderBean order;
    /**
     * The wildcard makes elements come back as Object, so readers must cast to whatever type the
     * list actually holds.
     */
    private List<?> refund;

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public List<?> getRefund() {
        return refund;
    }

    public void setRefund(List<?> refund) {
        this.refund = refund;
    }

    /**
     * Coupon terms are held as whole ints that both start at 0, so an unset coupon reads as a zero
     * amount and a zero minimum rather than null.
     */
    public static class CouponBean {
        private int min_use_price = 0;
        private int amount = 0;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getMin_use_price() {
            return min_use_price;
        }

        public void setMin_use_price(int min_use_price) {
            this.min_use_price = min_use_price;
        }
    }

    /**
     * Most order fields are strings, including price, coupon_amount and the times, so any
     * arithmetic or date handling needs parsing by the caller. Only id and target_id are ints, and
     * payment_deadline is a boxed Long.
     */
    public static class OrderBean {

        private int id;

        private String sn;

        private String status;

        private String price;

        private String paid_time;

        private String coupon_amount;

        private String goods_img;

        private String goods_name;

        private String goods_price;

        private String create_time;

        /**
         * Initialised to empty so getUpdate_time returns "" rather than null when never set; most
         * other String fields here start as null.
         */
        private String update_time = "";

        /**
         * Boxed Long, so it reads null when unset, and unboxing it into a long without a check
         * throws NullPointerException.
         */
        private Long payment_deadline;

        /**
         * Getter for payment_deadline despite the is prefix; it returns the Long as stored,
         * possibly null.
         */
        public Long isPayment_deadline() {
            return payment_deadline;
        }

        public void setPayment_deadline(Long payment_deadline) {
            this.payment_deadline = payment_deadline;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        /**
         * Declared after its accessors, which Java allows. The empty-string initialiser still runs
         * on construction, so getDeadline returns "" unless setDeadline has stored something else.
         */
        private String deadline = "";

        private String target_type;

        private int target_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPaid_time() {
            return paid_time;
        }

        public void setPaid_time(String paid_time) {
            this.paid_time = paid_time;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public void setCoupon_amount(String coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getTarget_type() {
            return target_type;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        public int getTarget_id() {
            return target_id;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }
    }
}
