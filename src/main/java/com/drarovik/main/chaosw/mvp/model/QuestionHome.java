/*
 * Page-shaped response that combines a banner list and a list of ProductInfoBean entries with the
 * count and page_total ints. Nothing initialises either list, so both stay null until set.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.util.List;

public class QuestionHome {

    private int count;
    private int page_total;

    private List<BannerBean> banner;

    /**
     * Holds ProductInfoBean items directly, rather than through the generic list type of PageBean.
     */
    private List<ProductInfoBean> list;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public int getCount() {
        return count;
    }

    public List<ProductInfoBean> getList() {
        return list;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ProductInfoBean> list) {
        this.list = list;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

}
