/*
 * Lists agreements in a pull-to-refresh list backed by MyAgreementPresenter. A refresh, whether
 * the user pulls it or onResume starts it, calls the presenter's request. refreshAdapter then
 * redraws the list and ends the refresh indicator. The adapter is built over the presenter's
 * myAgreements and wrapped in an EmptyWrapper, which shows a placeholder message and image when
 * that adapter has no items.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.Presenter.MyAgreementPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.MyAgreementAdapter;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyAgreementActivity extends MvpActivity<MyAgreementPresenter> implements BaseView, OnRefreshListener {
  MyActionBar mb;
  RecyclerView rvMyAgreement;
  SmartRefreshLayout smartRefreshLayout;


  private MyAgreementAdapter myAgreementAdapter;
  private EmptyWrapper emptyWrapper;

  @Override
  protected int setLayout() {
    return R.layout.activity_my_agreement;
  }

  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {
    mb.setOnClickListener(this);
    intRecyclerView();
  }

  private void initData()
  {
    // Only logged-in users get the automatic refresh on resume; otherwise the list is left as it
    // was.
    if (UserDaoHelper.isLogin()) {
      smartRefreshLayout.autoRefresh();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    initData();
  }

  private void intRecyclerView(){
    smartRefreshLayout.setOnRefreshListener(this);
    // Load-more is off, so the list is only ever reloaded as a whole through onRefresh.
    smartRefreshLayout.setEnableLoadMore(false);
    rvMyAgreement.setLayoutManager(new LinearLayoutManager(this));
    myAgreementAdapter = new MyAgreementAdapter(this, R.layout.couse_iten8, getMvpPresenter().myAgreements);
    emptyWrapper = new EmptyWrapper(myAgreementAdapter);
    emptyWrapper.setEmptyView(setEmptyView("暂无协议", R.drawable.xieyi));
    // The wrapper, not the inner adapter, is attached, so it decides between the data rows and the
    // empty view.
    rvMyAgreement.setAdapter(emptyWrapper);
  }

  @Override
  protected MyAgreementPresenter createPresenter() {
    return new MyAgreementPresenter(this);
  }

  @Override
  public void refreshAdapter() {
    // The wrapper is notified because it is the adapter the RecyclerView holds; finishRefresh then
    // stops the indicator that autoRefresh or a pull started.
    emptyWrapper.notifyDataSetChanged();
    smartRefreshLayout.finishRefresh();
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    getMvpPresenter().request();
  }
}
