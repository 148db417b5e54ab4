/*
 * Lists favourite or wrong-answer questions in a RecyclerView inside a SmartRefreshLayout, paging
 * through TopicListPresenter. initView writes the mode, and a WrongRecordBean's type when one is
 * given, into the shared TopicClient instance and picks the title. A pull calls getTopicList(true)
 * and load-more calls getTopicList(false). The presenter answers through returnTopicList with a
 * flag that decides between replacing and appending.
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
import com.drarovik.main.chaosw.base.BaseEmptyAdapter;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.TopicListPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.TopicListAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.TopicListView;
import com.drarovik.main.chaosw.mvp.model.WrongRecordBean;
import com.drarovik.main.chaosw.topic.TopicBean;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 收藏/错题列表（模式5收藏，模式4错题）
 */
public class TopicListActivity extends MvpActivity<TopicListPresenter> implements TopicListView, OnRefreshLoadMoreListener {

    /**
     * Set by TopicListActivity_ViewBinding, not in this class; null until bound and again after
     * unbind.
     */
    MyActionBar actionBar;
    SmartRefreshLayout refresh;
    RecyclerView rvContent;

    /**
     * All list updates go through this wrapper, which pairs TopicListAdapter with a 暂无试题 empty
     * view.
     */
    private BaseEmptyAdapter<TopicBean> mAdapter;

    public static void startAction(Context context, int mode) {
        startAction(context, mode, null);
    }

    public static void startAction(Context context, int mode, WrongRecordBean bean) {
        Intent intent = new Intent(context, TopicListActivity.class);
        intent.putExtra("mode", mode);
        // A null bean is stored as a null extra and reads back as null in initView.
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_topic_list;
    }

    @Override
    protected TopicListPresenter createPresenter() {
        return new TopicListPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Defaults to 5 when absent; without a bean, any other mode, e.g. 4, gets the 我的错题 title.
        int mode = getIntent().getIntExtra("mode", 5);
        WrongRecordBean bean = (WrongRecordBean) getIntent().getSerializableExtra("bean");
        // Stored on the shared TopicClient instance, so code that reads the mode there sees it
        // without access to this activity.
        TopicClient.getInstance().setMode(mode);
        if (bean != null) {
            TopicClient.getInstance().setRealType(bean.getType());
            actionBar.setTitle(bean.getName());
        } else actionBar.setTitle(mode == 5 ? "我的收藏" : "我的错题");
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseEmptyAdapter<>(new TopicListAdapter(mContext), setEmptyView("暂无试题", R.drawable.wubijiwushitidatu));
        rvContent.setAdapter(mAdapter);
        refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void onInvoke() {
        // autoRefresh fires onRefresh, so the first page comes from getTopicList(true).
        refresh.autoRefresh();
    }

    @Override
    public void returnTopicList(boolean type, List<TopicBean> beanList) {
        // Both finish calls run on every result, so whichever gesture is pending stops.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // true answers a refresh: any no-more-data state left by an earlier load-more is cleared
        // and the list is replaced.
        if (type) {
            refresh.resetNoMoreData();
            mAdapter.replaceAll(beanList);
        } else if (ObjectUtil.isNullOrEmpty(beanList)) {
            refresh.finishLoadMoreWithNoMoreData();
        } else mAdapter.addAll(beanList);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mvpPresenter.getTopicList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mvpPresenter.getTopicList(false);
    }

    public void onViewClicked(View view) {
        // Bound to iv_back_left; other ids do nothing.
        if (view.getId() == R.id.iv_back_left) finish();
    }
}
