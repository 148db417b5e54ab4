/*
 * Shows packages in a two-column grid, backed by the presenter's comboCouser list. autoRefresh
 * fires onRefresh, which calls getCombo(true), and load-more calls getCombo(false). When the
 * presenter calls refreshAdapter, the grid redraws and both spinners stop.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.ComborPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.ComboCouserAdapter;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 更多套餐: the package grid, paged by pull-to-refresh and load-more.
 */
public class ComboActivity extends MvpActivity<ComborPresenter> implements BaseView, OnRefreshLoadMoreListener {
    MyActionBar mb;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView rvCombo;
    private ComboCouserAdapter comboCouserAdapter;

    /**
     * Returns false to the base class's login-check hook, unlike screens that keep the default.
     */
    @Override
    protected boolean isCheckLogin() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_combo;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mb = findViewById(R.id.mb);
        smartRefreshLayout = findViewById(R.id.smartrefreshlayout);
        rvCombo = findViewById(R.id.rv_combo);
        mb.setTitle("套餐课程");
        mb.setOnClickListener(this);
        rvCombo.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter holds the presenter's list itself, so refreshAdapter needs only a notify to
        // show new pages.
        comboCouserAdapter = new ComboCouserAdapter(this, R.layout.couse_iten2, mvpPresenter.comboCouser);
        rvCombo.setAdapter(comboCouserAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected ComborPresenter createPresenter() {
        return new ComborPresenter(this);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void refreshAdapter() {
        comboCouserAdapter.notifyDataSetChanged();
        // Finishes both animations because the same callback serves refresh and load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mvpPresenter.getCombo(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mvpPresenter.getCombo(false);
    }
}
