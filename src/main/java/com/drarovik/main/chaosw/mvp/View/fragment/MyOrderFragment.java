/*
 * Shows one paged, pull-to-refresh list of orders and hands all loading to MyOrderPresenter. The
 * tab label read in onCreate goes with every presenter call and to both item delegates. initView
 * wires the refresh layout and asks the presenter to set up the adapter, then lazyLoad starts a
 * refresh that pages through onRefresh and onLoadMore. createAdapter2 builds the adapter over the
 * list it is given, and refreshAdapter redraws it and stops the spinners.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.mvp.Presenter.MyOrderPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.MyOrderCourseAdapter;
import com.drarovik.main.chaosw.mvp.View.adapter.MyOrderQuestionAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.IMyOrderView;
import com.drarovik.main.chaosw.mvp.model.Order;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * One tab of my orders (待付款/已付款/已取消), chosen by the label given to newInstance.
 */
public class MyOrderFragment extends MvpFragment<MyOrderPresenter> implements IMyOrderView, OnRefreshLoadMoreListener {

    /**
     * Bundle key under which newInstance stores the tab label and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    SmartRefreshLayout smartrefreshlayout;
    RecyclerView rv;
    private EmptyWrapper emptyWrapper;
    /**
     * Stays null when the fragment has no arguments, and is then passed as null to the presenter
     * and delegates.
     */
    private String mParam1;

    /**
     * Keeps the label in the arguments Bundle, which Android restores when it recreates the
     * fragment.
     */
    public static MyOrderFragment newInstance(String param1) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected MyOrderPresenter createPresenter() {
        return new MyOrderPresenter(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, View rootView) {
        smartrefreshlayout = rootView.findViewById(R.id.smartrefreshlayout);
        rv = rootView.findViewById(R.id.rv);
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // initView must run before lazyLoad, because autoRefresh uses the layout found here.
        mvpPresenter.intAdapter(mParam1);
    }

    @Override
    protected void lazyLoad() {
        // autoRefresh shows the header and fires onRefresh, so the first page loads on the first
        // lazy load.
        smartrefreshlayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // true restarts at page 1 (MyOrderPresenter.request1).
        mvpPresenter.request(mParam1, true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // false continues from the next page instead of starting over.
        mvpPresenter.request(mParam1, false);
    }

    @Override
    public void createAdapter1(ArrayList<String> stringArrayList) {
    }

    @Override
    public void createAdapter2(ArrayList<Order> orderList) {
        // Each order is drawn by whichever of the two delegates claims it. The list is held by
        // reference, so later changes to it show after a notify.
        MultiItemTypeAdapter<Order> adapter = new MultiItemTypeAdapter<>(getContext(), orderList);
        adapter.addItemViewDelegate(new MyOrderCourseAdapter(mParam1, getContext(), mvpPresenter));
        adapter.addItemViewDelegate(new MyOrderQuestionAdapter(mParam1, getContext(), mvpPresenter));
        emptyWrapper = new EmptyWrapper(adapter);
        emptyWrapper.setEmptyView(setEmptyView("暂无订单", R.drawable.wukechengdatu));
        rv.setAdapter(emptyWrapper);
    }

    @Override
    public void refreshAdapter() {
        // emptyWrapper is null until createAdapter2 runs, so a call before that only stops the
        // spinners.
        if (emptyWrapper != null) emptyWrapper.notifyDataSetChanged();
        // Both are finished because this one callback ends a refresh and a load-more alike.
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadMore();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartrefreshlayout;
    }
}
