/*
 * Loads pages of the user's coupons for one of three tabs. It maps the tab title to a filter value
 * and keeps the page number across calls. intAdapter binds the shared data list to the view and,
 * for the used and expired tabs, also hides a row.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.ICouponsView;
import com.drarovik.main.chaosw.mvp.model.Coupons;

import java.util.ArrayList;

public class CouponsPresenter extends BasePresenter<ICouponsView> {
    public ArrayList<Coupons> data = new ArrayList<>();

    public CouponsPresenter(ICouponsView mvpView) {
        super(mvpView);
    }

    public int page = 1;

    /**
     * Titles other than the three tab names send nothing.
     */
    public void request(String s, boolean is) {
        if ("待使用".equals(s)) {
            requestData("1,", is, s);
        }
        if ("已使用".equals(s)) {
            requestData("2,", is, s);
        }
        if ("已过期".equals(s)) {
            requestData("3,", is, s);
        }
    }

    /**
     * When is is true, loading restarts at page 1; when false, the page advances, for example from
     * 2 to 3. The page changes before the request is sent.
     */
    public void requestData(String usable, boolean is, String status_text) {
        if (is) {
            page = 1;
        } else {
            page++;
        }
        addSubscribe(api.coupons(usable, "" + page), new CouponsObserver(this, mvpView, false, is, status_text));
    }


    public void intAdapter(String Tab_title) {
        if ("待使用".equals(Tab_title)) {
            mvpView.createAdapter(data);
        }
        if ("已使用".equals(Tab_title)) {
            mvpView.createAdapter(data);
            // 8 is View.GONE.
            mvpView.llNberGone(8);
        }

        if ("已过期".equals(Tab_title)) {
            mvpView.createAdapter(data);
            mvpView.llNberGone(8);
        }
    }

}
