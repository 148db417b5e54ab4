/*
 * Shows feedback results in a pull-to-refresh list backed by FeedBackResultPresenter's data.
 * Pulling down calls loadData(true) and pulling up calls loadData(false). refreshAdapter redraws
 * the list and ends both indicators. An empty-state layout is given to BaseEmptyAdapter along with
 * the list adapter.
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
import com.drarovik.main.chaosw.mvp.Presenter.FeedBackResultPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.FeedBackResultAdapter;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 反馈结果页面
 */
public class FeedBackResultActivity extends MvpActivity<FeedBackResultPresenter>
        implements OnRefreshLoadMoreListener {

    RecyclerView rvContent;
    SmartRefreshLayout refresh;
    MyActionBar actionbar;

    private BaseEmptyAdapter mAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_feedback_result;
    }

    @Override
    protected FeedBackResultPresenter createPresenter() {
        return new FeedBackResultPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        refresh.setOnRefreshLoadMoreListener(this);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        View emptyView = View.inflate(mContext, R.layout.empty_layout, null);
        // Match-parent size lets the empty layout fill the list area.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The list adapter is built over mvpPresenter.data, so the presenter must exist before
        // initView runs.
        mAdapter = new BaseEmptyAdapter<>(new FeedBackResultAdapter(mContext, mvpPresenter.data), emptyView);
        rvContent.setAdapter(mAdapter);
        // autoRefresh fires onRefresh, so the first load starts here.
        refresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mvpPresenter.loadData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mvpPresenter.loadData(false);
    }

    @Override
    public void refreshAdapter() {
        // The superclass version runs first, then the list redraws.
        super.refreshAdapter();
        mAdapter.notifyDataSetChanged();
        // Both finish calls run whichever gesture started the load, so whichever indicator is
        // showing stops.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    /**
     * 点击事件
     *
     * @param view v
     */
    public void onViewClicked(View view) {
        // Only iv_back_left is handled, and it closes the page; other ids do nothing.
        switch (view.getId()) {
            case R.id.iv_back_left:
                finish();
                break;
        }
    }
}
