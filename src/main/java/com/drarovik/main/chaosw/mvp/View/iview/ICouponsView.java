/*
 * Contract through which a presenter hands over the Coupons list for adapter building and sets a
 * number text.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.Coupons;

import java.util.ArrayList;

public interface ICouponsView extends BaseView {

    void createAdapter(ArrayList<Coupons> orderList);

    void setNuber(String s);
    void llNberGone(int aa);
}
