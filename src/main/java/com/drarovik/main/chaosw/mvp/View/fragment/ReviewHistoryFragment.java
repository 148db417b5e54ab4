/*
 * Shows a paged list of past evaluation records for one structural value passed in through the
 * fragment arguments. newInstance stores the value, onCreate reads it back, and initView sets up a
 * RecyclerView whose ReviewHistoryAdapter is wrapped in BaseEmptyAdapter with an empty-state view.
 * The inner adapter is given the presenter's data list. Pull-to-refresh calls the presenter's
 * getEvaluationHistory with true and load-more calls it with false, while refreshAdapter notifies
 * the adapter and ends both animations.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseEmptyAdapter;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.mvp.Presenter.ReviewHistoryPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.ReviewHistoryAdapter;
import com.drarovik.main.chaosw.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 曾经的测试记录
 */

public class ReviewHistoryFragment extends MvpFragment<ReviewHistoryPresenter> implements OnRefreshLoadMoreListener {

    /**
     * Bundle key under which newInstance stores the structural value and onCreate reads it back.
     */
    private static final String StructuralPam = "STRUCTURALPAM";
    /**
     * Stays null when the fragment has no arguments; it is then passed as null to the adapter and
     * to both presenter requests.
     */
    private String structural;
    private BaseEmptyAdapter reviewHistoryAdapter;

    RecyclerView recyclerview;
    SmartRefreshLayout smartrefreshlayout;


    public static ReviewHistoryFragment newInstance(String structural) {
        ReviewHistoryFragment fragment = new ReviewHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(StructuralPam, structural);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_review_history;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, View rootView) {

        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        //设置线性布局
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL));//画分割线


        //添加空页面
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_layout, recyclerview, false);
        TextView tvTip = (TextView) emptyView.findViewById(R.id.tv_empty_tip);
        tvTip.setText("暂无测评历史");
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Relies on onCreate having already read structural, because the inner adapter receives
        // the string at construction and a later reassignment of the field does not reach it.
        reviewHistoryAdapter = new BaseEmptyAdapter(new ReviewHistoryAdapter(mActivity, structural, mvpPresenter.data), emptyView);

        recyclerview.setAdapter(reviewHistoryAdapter);
    }

    @Override
    public void refreshAdapter() {
        // Both animations are finished because this one callback serves refresh and load-more
        // alike.
        reviewHistoryAdapter.notifyDataSetChanged();
        smartrefreshlayout.finishLoadMore();
        smartrefreshlayout.finishRefresh();
    }

    @Override
    protected void lazyLoad() {
        // autoRefresh shows the refresh header and fires onRefresh, so the first load takes the
        // same path as a manual pull.
        smartrefreshlayout.autoRefresh();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartrefreshlayout;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Load-more passes false, refresh passes true; both use the same structural value.
        mvpPresenter.getEvaluationHistory(structural, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mvpPresenter.getEvaluationHistory(structural, true);
    }


    @Override
    protected ReviewHistoryPresenter createPresenter() {
        return new ReviewHistoryPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            structural = getArguments().getString(StructuralPam);
        }
    }


}
