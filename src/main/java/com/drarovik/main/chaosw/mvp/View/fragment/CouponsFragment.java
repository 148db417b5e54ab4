/*
 * Shows a pageable list of coupons for the string argument given to newInstance, with
 * pull-to-refresh and load-more handled by a SmartRefreshLayout that this fragment listens to.
 * Each request goes to CouponsPresenter with that string and a flag: true for the first page,
 * false for the next. The presenter calls back through the ICouponsView methods: createAdapter
 * builds the list over its data, refreshAdapter redraws and ends both loading states, and
 * llNberGone and setNuber drive the count header.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.mvp.Presenter.CouponsPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.CouponsAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.ICouponsView;
import com.drarovik.main.chaosw.mvp.model.Coupons;
import com.drarovik.main.chaosw.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class CouponsFragment extends MvpFragment<CouponsPresenter> implements OnRefreshLoadMoreListener, ICouponsView {

    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.tv_nuber)
    TextView tvNuber;
    @BindView(R.id.ll_nuber)
    LinearLayout llNber;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    public EmptyWrapper emptyWrapper;
    private CouponsAdapter couponsAdapter;

    private String mParam1;

    public CouponsFragment() {

    }

    /**
     * The argument is stored in the fragment's arguments Bundle, so onCreate can read it back even
     * when the system recreates the fragment.
     */
    public static CouponsFragment newInstance(String param1) {
        CouponsFragment fragment = new CouponsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // mParam1 stays null when no arguments were set, and every request then receives null.
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected CouponsPresenter createPresenter() {
        return new CouponsPresenter(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_coupons;
    }

    @Override
    protected void lazyLoad() {
        // This is the same first-page request that initView already makes through initData.
        mvpPresenter.request(mParam1, true);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, View rootView) {
        // initEvent runs first so the listener, divider, layout manager and adapter setup are in
        // place before the first request.
        initEvent();
        initData();

    }

    private void initData() {
        mvpPresenter.request(mParam1, true);
    }

    private void initEvent() {
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL);
        recycleViewDivider.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.question_bank_item_divider));
        rv.addItemDecoration(recycleViewDivider);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));

        // The adapter is not created in this method; refreshAdapter relies on createAdapter having
        // set emptyWrapper.
        mvpPresenter.intAdapter(mParam1);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mvpPresenter.request(mParam1, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mvpPresenter.request(mParam1, true);
    }

    @Override
    public void refreshAdapter() {
        // The wrapper, not couponsAdapter, is the RecyclerView's adapter, so notifying it also
        // switches between the rows and the empty view.
        emptyWrapper.notifyDataSetChanged();
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadMore();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartrefreshlayout;
    }


    @Override
    public void llNberGone(int gone) {
        // The value goes straight to setVisibility, so callers pass View.VISIBLE, INVISIBLE or
        // GONE.
        llNber.setVisibility(gone);
    }

    @Override
    public void setNuber(String nuber) {
        tvNuber.setText(nuber);
    }

    @Override
    public void createAdapter(ArrayList<Coupons> data) {
        couponsAdapter = new CouponsAdapter(mActivity, R.layout.coupons_iten1,data,mParam1);
        // EmptyWrapper shows the given empty view instead of rows while the coupons list is empty.
        emptyWrapper = new EmptyWrapper(couponsAdapter);
        emptyWrapper.setEmptyView(setEmptyView("暂无数据", R.drawable.yhq));
        rv.setAdapter(emptyWrapper);
    }

}
