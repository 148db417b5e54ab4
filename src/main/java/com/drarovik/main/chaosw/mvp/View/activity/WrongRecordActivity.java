/*
 * Screen that lists wrong-answer records. Its views are injected by the binding class, and
 * initView sets up a pull-to-refresh layout with load-more off and a RecyclerView whose adapter
 * wraps the record adapter together with an empty-state view. onInvoke starts an automatic
 * refresh, whose callback asks the presenter to request data. The presenter returns the list
 * through returnErrorList, which fills or clears the adapter and ends the refresh.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseEmptyAdapter;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.WrongRecordPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.WrongRecordAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.IWrongRecordView;
import com.drarovik.main.chaosw.mvp.model.WrongRecordBean;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 错题记录
 */
public class WrongRecordActivity extends MvpActivity<WrongRecordPresenter> implements IWrongRecordView, OnRefreshListener {

    /**
     * These are assigned by WrongRecordActivity_ViewBinding, so they are null before binding runs
     * and after unbind.
     */
    MyActionBar actionBar;
    RecyclerView rvWrongRecord;
    SmartRefreshLayout srRefresh;
    private BaseEmptyAdapter mAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_wrong_record;
    }

    @Override
    protected WrongRecordPresenter createPresenter() {
        return new WrongRecordPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // With load-more disabled, only pull-down refresh reaches onRefresh, and each refresh
        // replaces the whole list.
        srRefresh.setEnableLoadMore(false);
        srRefresh.setOnRefreshListener(this);
        // The view is inflated with a null parent, so it has no layout params of its own; setting
        // them here makes it fill the width and height.
        View emptyView = View.inflate(mContext, R.layout.empty_layout, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter = new BaseEmptyAdapter(new WrongRecordAdapter(mContext), emptyView);
        rvWrongRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rvWrongRecord.setAdapter(mAdapter);
    }

    @Override
    protected void onInvoke() {
        initData();
    }


    @Override
    public void returnErrorList(List<WrongRecordBean> errorList) {
        // A null or empty list clears the adapter and any other list replaces all its contents, so
        // no stale rows survive a refresh; finishRefresh runs in both cases to end the refresh
        // state.
        if (ObjectUtil.isNullOrEmpty(errorList))
             mAdapter.clear();
        else mAdapter.replaceAll(errorList);
        srRefresh.finishRefresh();
    }
    private void initData() {
        // autoRefresh starts the refresh animation and triggers onRefresh, which is where the
        // request is made.
        srRefresh.autoRefresh();
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getMvpPresenter().request();
    }
    public void onViewClicked() {
        finish();
    }

}
