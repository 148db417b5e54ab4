/*
 * Generic paging wrapper that pairs count and page_total ints with a list field of type T. T need
 * not be a collection despite the field name, and getList returns the stored reference exactly as
 * set.
 */
package com.drarovik.main.chaosw.mvp.model;

public class PageBean<T> {

    private int count;

    private int page_total;

    private T list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }
}
