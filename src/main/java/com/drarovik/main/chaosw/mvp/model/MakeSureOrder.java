/*
 * All fields are private with getters only and no setters, so their values come from however the
 * object is built and not from callers. Usable and unusable coupons are kept in two lists with
 * separate nested types.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.util.List;

/**
 * A course to confirm before the order is created, with the coupons that can and cannot be used.
 */
public class MakeSureOrder {
    private String productName;
    private String productImg;
    private String deadline;
    /**
     * A string that must parse as a number, since the coupon amount is taken off it.
     */
    private String price;
    /**
     * Both lists are returned as the stored references, so changing a returned list changes this
     * object.
     */
    private List<CouponsBean> coupons;
    private List<UncouponsBean> uncoupons;

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getPrice() {
        return price;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public List<UncouponsBean> getUncoupons() {
        return uncoupons;
    }

    public static class CouponsBean {
        /**
         * The id is what UncouponsBean lacks, so only coupons in this list can be named by id.
         */
        private int id;
        /**
         * An int, unlike the string price. For example, price "199" with amount 20 leaves 179.
         */
        private int amount;
        private int min_use_price;
        private String type_name;
        private String time_text;

        public int getId() {
            return id;
        }

        public int getAmount() {
            return amount;
        }

        public int getMin_use_price() {
            return min_use_price;
        }

        public String getType_name() {
            return type_name;
        }

        public String getTime_text() {
            return time_text;
        }
    }

    /**
     * Same fields as CouponsBean except id.
     */
    public static class UncouponsBean {
        private int amount;
        private int min_use_price;
        private String type_name;
        private String time_text;

        public int getAmount() {
            return amount;
        }

        public int getMin_use_price() {
            return min_use_price;
        }

        public String getType_name() {
            return type_name;
        }

        public String getTime_text() {
            return time_text;
        }
    }
}
