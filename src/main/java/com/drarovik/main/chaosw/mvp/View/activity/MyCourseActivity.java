/*
 * Lists courses in a pull-to-refresh list driven by MyCoursePresenter. Every onResume starts a
 * refresh, and the refresh calls the presenter's request. refreshAdapter then redraws the list
 * through its EmptyWrapper, ends the refresh indicator, clears the adapter's isLoading flag and
 * passes the adapter to CustomActionController.checkNotAgreement.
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
import com.drarovik.main.chaosw.custom.CustomActionController;
import com.drarovik.main.chaosw.mvp.Presenter.MyCoursePresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.MyCourseAdapter;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyCourseActivity extends MvpActivity<MyCoursePresenter> implements BaseView, OnRefreshListener {
  MyActionBar mb;
  RecyclerView rvMyCourse;
  SmartRefreshLayout smartRefreshLayout;

  /**
   * Public, so code outside the activity can reach the adapter; refreshAdapter also hands it to
   * CustomActionController.
   */
  public MyCourseAdapter myCourseAdapter;
  private EmptyWrapper emptyWrapper;

  @Override
  protected int setLayout() {
    return R.layout.activity_my_course;
  }

  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {
    mb.setOnClickListener(this);
    intRecyclerView();
  }

  private void intRecyclerView(){
    smartRefreshLayout.setOnRefreshListener(this);
    smartRefreshLayout.setEnableLoadMore(false);
    rvMyCourse.setLayoutManager(new LinearLayoutManager(this));
    // Reads the presenter field directly, so the presenter must already exist when intRecyclerView
    // runs.
    myCourseAdapter = new MyCourseAdapter(this, mvpPresenter.myCouserr);
    emptyWrapper = new EmptyWrapper(myCourseAdapter);
    emptyWrapper.setEmptyView(setEmptyView("您没购买课程", R.drawable.wukechengdatu));
    rvMyCourse.setAdapter(emptyWrapper);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // There is no login check here, so the course list reloads on every resume.
    smartRefreshLayout.autoRefresh();
  }

  @Override
  protected MyCoursePresenter createPresenter() {
    return new MyCoursePresenter(this);
  }

  @Override
  public void refreshAdapter() {
    emptyWrapper.notifyDataSetChanged();
    smartRefreshLayout.finishRefresh();
    // isLoading is cleared only here, after the list has been redrawn and the refresh has
    // finished.
    myCourseAdapter.isLoading = false;
    CustomActionController.checkNotAgreement(myCourseAdapter, this);
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    getMvpPresenter().request();
  }
}
