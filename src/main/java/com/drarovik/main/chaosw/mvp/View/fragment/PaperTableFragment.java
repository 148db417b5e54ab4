/*
 * Shows a refreshable, pageable list of papers for one request id and type. startAction packs the
 * type, buy flag and request id into the arguments, and initView reads them back to build the
 * adapter on the presenter's data list. Pull-to-refresh and load-more both call getPapers,
 * differing only in the first argument. The presenter reports back through refreshAdapter, which
 * closes both spinners and redraws the list.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.mvp.Presenter.PaperTablePresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.PaperTableAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.PaperTableView;
import com.drarovik.main.chaosw.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class PaperTableFragment extends MvpFragment<PaperTablePresenter> implements PaperTableView,OnRefreshLoadMoreListener{

    RecyclerView rvContent;
    SmartRefreshLayout refresh;

    private PaperTableAdapter mAdapter;
    private int type;
    private boolean buy;
    private String request_id;

    /**
     * This is the factory that sets the arguments; initView reads them without a null check, so a
     * fragment created without arguments fails there.
     */
    public static Fragment startAction(int type,boolean buy,String request_id){
        Fragment fragment = new PaperTableFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putBoolean("buy",buy);
        bundle.putString("request_id",request_id);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int setLayout()  {
        return R.layout.fragment_normal_table;
    }

    public void download(boolean b){
        // Skips the redraw when the flag already has the requested value; otherwise every row is
        // rebound so it reflects the new flag.
        if (mAdapter.download==b){
            return;
        }
        mAdapter.download=b;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refresh;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, View view) {
        // Defaults apply when a key is missing: type 1 and buy false. request_id is read with get
        // and a cast, so it is null if absent.
        type = getArguments().getInt("type",1);
        buy = getArguments().getBoolean("buy",false);
        request_id= (String) getArguments().get("request_id");
        // mvpPresenter must exist here. Because the adapter shares the presenter's data list, the
        // presenter's updates show after refreshAdapter.
        mAdapter = new PaperTableAdapter(mActivity,buy,mvpPresenter.data,type);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL));
        rvContent.setAdapter(mAdapter);
        refresh.setOnRefreshLoadMoreListener(PaperTableFragment.this);
    }

    @Override
    protected void lazyLoad() {
        // autoRefresh triggers onRefresh, so the first load goes through getPapers(true, ...).
        refresh.autoRefresh();
    }

    @Override
    protected PaperTablePresenter createPresenter() {
        return new PaperTablePresenter(this);
    }

    @Override
    public void refreshAdapter() {
        // Both spinners are finished because this one callback serves both refresh and load-more.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mvpPresenter.getPapers(false,request_id,type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mvpPresenter.getPapers(true,request_id,type);
    }
}
