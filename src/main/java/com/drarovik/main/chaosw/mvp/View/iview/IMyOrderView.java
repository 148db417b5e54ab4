/*
 * Contract for orders: createAdapter1 receives a string list, createAdapter2 the Order list, and
 * the SmartRefreshLayout is exposed for refresh control.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.Order;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public interface IMyOrderView extends BaseView {

    void createAdapter1(ArrayList<String> stringArrayList);
    void createAdapter2(ArrayList<Order> orderList);

    SmartRefreshLayout getSmartRefreshLayout();
}
