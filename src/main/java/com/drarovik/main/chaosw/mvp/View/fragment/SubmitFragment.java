/*
 * Shows one of two presenter lists, chosen by the param1 argument: "未答复" uses data1 with request1
 * and "已答复" uses data2 with request2. initView attaches the divider and layout manager, then wraps
 * a SubmitAdapter in an EmptyWrapper with an empty-state tip. Every onResume calls autoRefresh, so
 * onRefresh sends the matching request with true while onLoadMore sends it with false;
 * refreshAdapter then notifies the wrapper and ends both animations.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.mvp.Presenter.SubmitPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.SubmitAdapter;
import com.drarovik.main.chaosw.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SubmitFragment extends MvpFragment<SubmitPresenter> implements OnRefreshLoadMoreListener {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;

    private SubmitAdapter submitAdapter;
    private EmptyWrapper emptyWrapper;
    RecyclerView rv;
    SmartRefreshLayout smartrefreshlayout;

    /**
     * The list chosen here must match the request used elsewhere: "未答复" pairs data1 with request1,
     * "已答复" pairs data2 with request2.
     */
    private void intAdapter() {
        if ("未答复".equals(mParam1)) {
            submitAdapter = new SubmitAdapter(mActivity, mvpPresenter.data1, mParam1);
        } else if ("已答复".equals(mParam1)) {
            submitAdapter = new SubmitAdapter(mActivity, mvpPresenter.data2, mParam1);
        }
        // The wrapper shows the empty view with the "暂无答复" tip and drawable when the list has no
        // items; refreshAdapter notifies this wrapper.
        emptyWrapper = new EmptyWrapper(submitAdapter);
        emptyWrapper.setEmptyView(setEmptyView("暂无答复", R.drawable.wubijiwushitidatu));
        rv.setAdapter(emptyWrapper);
    }

    private void intRecyclerView() {
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        RecycleViewDivider d = new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL);
        d.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.question_bank_item_divider));
        rv.addItemDecoration(d);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    public SubmitFragment() {
        // Required empty public constructor
    }


    public static SubmitFragment newInstance(String param1) {
        SubmitFragment fragment = new SubmitFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_submit;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, View rootView) {
        // The recycler view gets its layout manager and divider before the adapter is attached.
        intRecyclerView();
        intAdapter();
        inEvent();
    }

    @Override
    protected SubmitPresenter createPresenter() {
        return new SubmitPresenter(this);
    }

    @Override
    protected void lazyLoad() {
        // Requests with true like onRefresh; onLoadMore is the only caller that passes false.
        if ("未答复".equals(mParam1)) {
            mvpPresenter.request1(true);
        }
        if ("已答复".equals(mParam1)) {
            mvpPresenter.request2(true);
        }
    }

    private void inEvent() {

    }

    @Override
    public void refreshAdapter() {
        // Both animations are finished because this single callback follows either kind of
        // request.
        emptyWrapper.notifyDataSetChanged();
        smartrefreshlayout.finishLoadMore();
        smartrefreshlayout.finishRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads through onRefresh, so returning to this screen refreshes the chosen
        // list.
        smartrefreshlayout.autoRefresh();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // An unmatched param1 sends no request, so neither list changes.
        if ("未答复".equals(mParam1)) {
            mvpPresenter.request1(false);
        }
        if ("已答复".equals(mParam1)) {
            mvpPresenter.request2(false);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if ("未答复".equals(mParam1)) {
            mvpPresenter.request1(true);
        }
        if ("已答复".equals(mParam1)) {
            mvpPresenter.request2(true);
        }
    }


}
