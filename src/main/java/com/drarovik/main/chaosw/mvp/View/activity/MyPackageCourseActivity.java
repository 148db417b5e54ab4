/*
 * Lists the courses inside one course package, with pull-to-refresh. startAction passes the
 * package ID and a class name, which becomes the title. initView sets up the action bar, the list
 * layout and an adapter over the presenter's data. Every onResume starts an automatic refresh,
 * which asks the presenter to request data. The presenter then calls refreshAdapter to redraw the
 * list and stop the refresh animation.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.MyPackageCoursePresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.MyPackageCourse1;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyPackageCourseActivity extends MvpActivity<MyPackageCoursePresenter> implements OnRefreshListener {

    MyActionBar mb;
    RecyclerView rvPackageCourse;
    SmartRefreshLayout smartrefreshlayout;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_package_course;
    }

    @Override
    protected MyPackageCoursePresenter createPresenter() {
        return new MyPackageCoursePresenter(this);
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The adapter comes last because intAdapter sets it on rvPackageCourse and reads the
        // presenter's data list.
        intMyActionBar();
        intRecyclerView();
        intAdapter();
    }

    /**
     * 打开此套餐包含的课程
     * @param context
     */
    public static void startAction(Context context, String packageID, String className) {
        Intent intent = new Intent(context, MyPackageCourseActivity.class);
        // "package_id" is not read anywhere in this class.
        intent.putExtra("package_id", packageID);
        intent.putExtra("CLASSNAME", className);
        context.startActivity(intent);
    }

    private EmptyWrapper emptyWrapper;

    private MyPackageCourse1 myPackageCourse1;

    private void intAdapter() {
        // The adapter is built over mvpPresenter.data, so createPresenter must already have run.
        myPackageCourse1 = new MyPackageCourse1(this, mvpPresenter.data);
        // The wrapper shows the empty view while the wrapped adapter has no items.
        emptyWrapper = new EmptyWrapper(myPackageCourse1);
        emptyWrapper.setEmptyView(setEmptyView("此套餐暂无课程", R.drawable.wukechengdatu));
        rvPackageCourse.setAdapter(emptyWrapper);
    }

    private void intRecyclerView() {
        smartrefreshlayout.setOnRefreshListener(this);
        // There is only pull-to-refresh; loading more is switched off.
        smartrefreshlayout.setEnableLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvPackageCourse.setLayoutManager(manager);
    }

    private void intMyActionBar() {
        mb.setTitle(getIntent().getStringExtra("CLASSNAME"));
        mb.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This fires onRefresh on every return to the screen, so the list reloads each time it
        // becomes visible.
        smartrefreshlayout.autoRefresh();
    }

    @Override
    public void refreshAdapter() {
        // The wrapper is notified instead of the inner adapter, so it can switch between the empty
        // view and the list.
        emptyWrapper.notifyDataSetChanged();
        // Without this call the refresh header would keep spinning.
        smartrefreshlayout.finishRefresh();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getMvpPresenter().request();
    }
}
