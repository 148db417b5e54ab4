/*
 * Loads orders by status with paging, cancels orders and creates the list adapter. Tab labels are
 * mapped to server status values, and every tab shares the list data1 and the counter page.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IMyOrderView;
import com.drarovik.main.chaosw.mvp.model.Order;

import java.util.ArrayList;

public class MyOrderPresenter extends BasePresenter<IMyOrderView> {

    public int page = 1;//第一页
    public ArrayList<Order> data1;
    public ArrayList<String> data3;
    public ArrayList<String> data4;


    public MyOrderPresenter(IMyOrderView mvpView) {
        super(mvpView);
        data1 = new ArrayList<>();
        data3 = new ArrayList<>();
        data4 = new ArrayList<>();
    }

    /**
     * 获取各个状态的页面
     */
    public void request(String flag, boolean isLoadMore) {
        if ("待付款".equals(flag)) {
            request1(flag, "created", isLoadMore);
        }
        if ("已付款".equals(flag)) {
            request1(flag, "paid", isLoadMore);
        }
        if ("已取消".equals(flag)) {
            request1(flag, "cancelled", isLoadMore);
        }
    }

    /**
     * 获取对应状态的订单数据
     *
     * @param order
     */
    public void request1(String flag, String order, boolean isLoadMore) {
        // True resets page to 1, while false moves it on by one; the new page is sent as a string
        // with the status.
        page = isLoadMore ? 1 : page + 1;
        addSubscribe(api.order(order, page + ""),
                new OrderListObserver(this, mvpView, false, isLoadMore));

    }

    /**
     * 取消订单
     *
     * @param id
     */
    public void cancelOrder(String id) {
        addSubscribe(api.cancelOrder(id),
                new MyOrderObserver(this, mvpView, false));
    }

    /**
     * 初始化适配器
     *
     * @param flag
     */
    public void intAdapter(String flag) {

        // All three known labels build the adapter on the same list data1, and an unknown label
        // builds none.
        if ("待付款".equals(flag)) {
            mvpView.createAdapter2(data1);
        }
        if ("已付款".equals(flag)) {
            mvpView.createAdapter2(data1);
        }
        if ("已取消".equals(flag)) {
            mvpView.createAdapter2(data1);
        }

    }


}
