/*
 * Holds one page of PackageCoursBean items together with a total count and a page total; the list
 * stays null until it is set.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.util.List;

public class Combor{
    /**
     * count and page_total are independent ints; nothing here checks them against list.size().
     */
    private int count;
    private int page_total;
    private List<PackageCoursBean> list;

    public int getCount() {
        return count;
    }

    public List<PackageCoursBean> getList() {
        return list;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<PackageCoursBean> list) {
        this.list = list;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

}
