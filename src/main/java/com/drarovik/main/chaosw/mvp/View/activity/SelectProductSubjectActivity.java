/*
 * Screen listing the subjects of one product package, passed in the intent together with a buy
 * flag. The adapter shares the presenter's data list and also receives the package and flag. The
 * presenter loads subjects for the package id on onInvoke and on each pull-to-refresh, and
 * refreshAdapter ends the refresh spinner and redraws.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.SelectProductSubjectPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.SelectProductSubjectAdapter;
import com.drarovik.main.chaosw.mvp.model.ProductInfoBean;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.drarovik.main.chaosw.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 选择产品科目
 */
public class SelectProductSubjectActivity extends MvpActivity<SelectProductSubjectPresenter> implements BaseView, OnRefreshListener {
    MyActionBar actionBar;
    RecyclerView rvContent;
    SmartRefreshLayout refresh;
    private SelectProductSubjectAdapter mAdapter;
    private ProductInfoBean productInfoBean;
    private ProductInfoBean pack;
    private boolean buy;

    /**
     * The package travels as a Serializable extra under "package" and the flag under "buy";
     * initView reads both back.
     */
    public static void startAction(Context conext, ProductInfoBean productInfoBean, boolean buy) {
        Intent intent = new Intent(conext, SelectProductSubjectActivity.class);
        intent.putExtra("package", productInfoBean);
        intent.putExtra("buy", buy);
        conext.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_select_product_subject;
    }

    @Override
    public boolean isCheckLogin() {
        return false;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        pack=(ProductInfoBean)getIntent().getSerializableExtra("package");
        // A missing package is replaced by an empty bean so later getId calls have an object to
        // read.
        if(pack==null)pack=new ProductInfoBean();
        // buy defaults to false when the extra is absent.
        buy=getIntent().getBooleanExtra("buy",false);
        initEvent();
    }

    private void initEvent() {
        mAdapter = new SelectProductSubjectAdapter(mContext, getMvpPresenter().data,pack,buy);
        rvContent.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        rvContent.setAdapter(mAdapter);
        refresh.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled; the list is loaded in one request with no paging.
        refresh.setEnableLoadMore(false);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_left:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads with the same package id used for the first load.
        getMvpPresenter().getPackageSubject(pack.getId());
    }

    @Override
    public void refreshAdapter() {
        super.refreshAdapter();
        // finishRefresh is called on every refresh, including the first load, which did not start
        // from a pull.
        refresh.finishRefresh();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onInvoke() {
        getMvpPresenter().getPackageSubject(pack.getId());
    }

    @Override
    protected SelectProductSubjectPresenter createPresenter() {
        return new SelectProductSubjectPresenter(this);
    }
}
