/*
 * Contract for an order details screen: the presenter pushes id, time, subject, title, price,
 * coupon and total texts as strings, and int values to the section setters.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;

public interface IOrderDetailsView extends BaseView {

    void tv_orderid(String s);
    void tv_time(String s);
    void payment_time(String s);
    void tv_subjects(String s);
    void tv_subjects2(String s);
    void tv_title_pop(String s);
    void tv_price_pop(String s);
    void tv_price_pop2(String s);
    void setLlKeCheng(int hide);
    void setLlTiku(int hide);
    void setLl_Payment(int llPayment);
    void setLlyhq(int v1);
    void setLlhj(int v2);
    void setTv_subjects(int v1);
    void iv_mag_pop(String s);
    void tv_quan(String s);
    void tv_qx(String s);
    void tv_yhj(String s);
    void tv_hj(String s);
    void setLlYouHuiQuan(int visibility);
    void setTv_fq(String s);
    /**
     * Int overload of tv_qx; the String form is a separate method, and Java picks by argument
     * type.
     */
    void tv_qx(int v1);
}
