/*
 * Holds three int counters, right, done and total, and a product list, with getters and no
 * setters.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.util.List;

/**
 * The user's question-bank totals and bought products.
 */
public class MyQuestionBankBean {
    private int rightNumber;
    private int doneNumber;
    private int totalNumber;
    /**
     * Null until filled, and returned by reference.
     */
    private List<ProductInfoBean> products;

    public int getRightNumber() {
        return rightNumber;
    }

    public int getDoneNumber() {
        return doneNumber;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public List<ProductInfoBean> getProducts() {
        return products;
    }
}
