/*
 * Shows a course's chapter tree in a ListView backed by SectionTreeAdapter, under a refresh layout
 * with load-more turned off. startAction stores the buy flag and request_id as arguments, and
 * initView reads them before building the adapter. Every onStart calls autoRefresh, whose
 * onRefresh asks the presenter for sections by request_id; returnSection passes the result to the
 * adapter's contrastDiff and refreshAdapter stops the refresh animation. Node clicks only show a
 * purchase prompt for a locked section with no child list.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.mvp.Presenter.SectionTablePresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.SectionTreeAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.SectionTableView;
import com.drarovik.main.chaosw.mvp.model.SectionBean;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.widget.tree.Node;
import com.drarovik.main.chaosw.widget.tree.TreeListViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 课程下的章节
 */
public class SectionTableFragment extends MvpFragment<SectionTablePresenter> implements SectionTableView, OnRefreshListener, TreeListViewAdapter.OnTreeNodeClickListener {

    private SectionTreeAdapter mAdapter;
    ListView listSection;
    SmartRefreshLayout refresh;

    /**
     * Defaults to false when the argument is absent, since getBoolean is given the field's current
     * value as the fallback.
     */
    private boolean buy;
    private String request_id;


    @Override
    protected int setLayout() {
        return R.layout.fragment_section;
    }

    public static Fragment startAction(boolean buy, String request_id) {
        final Fragment fragment = new SectionTableFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("buy", buy);
        bundle.putString("request_id", request_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void Toast(String msg) {
        super.Toast(msg);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, View rootView) {

        // The arguments are read here, not in onCreate, so they are set before the adapter below
        // receives buy.
        if (getArguments() != null) {
            buy = getArguments().getBoolean("buy", buy);
            request_id = getArguments().getString("request_id");
        }

        try {
            mAdapter = new SectionTreeAdapter(listSection, mActivity, 0, buy);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        listSection.setAdapter(mAdapter);
        mAdapter.setOnTreeNodeClickListener(this);
        refresh.setEnableLoadMore(false);//禁止加载更多
        refresh.setOnRefreshListener(this);

    }

    @Override
    public void onClick(Node node, int position) {
        SectionBean bean = (SectionBean) node.getBean();
        // The prompt needs all three: no child list, course not bought, section not free; for
        // example, an empty paid section in an unbought course prompts, but the same section with
        // is_free true does nothing.
        if (ObjectUtil.isNullOrEmpty(bean.getList()) && !buy && !bean.getIs_free()) {
            AppToast.showToast("请先购买！");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mvpPresenter.getSection(request_id);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // lazyLoad is empty, so this is the only automatic load, and it repeats each time the
        // fragment starts again.
        refresh.autoRefresh();
    }

    @Override
    public void refreshAdapter() {
        // Only stops the animation; the list itself is updated through returnSection.
        refresh.finishRefresh();
    }

    @Override
    public void returnSection(List<SectionBean> section) {
        try {
            // An IllegalAccessException from contrastDiff is only printed; this method makes no
            // other change to the list.
            mAdapter.contrastDiff(section);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected SectionTablePresenter createPresenter() {
        return new SectionTablePresenter(this);
    }


}
