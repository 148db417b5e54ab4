/*
 * Screen that lists records under two tabs and lets the user delete selected records. The
 * presenter owns the data list, and the adapter is built on that same list. Every load goes
 * through request(tabIndex, ...), and the presenter signals changes back through refreshAdapter. A
 * delete mode toggles row checkboxes and a bottom bar with a select-all control, and the adapter
 * reports check changes back through isAllCheck. While isNetWork is true, tab switches and
 * delete-mode toggles are ignored, and refreshAdapter clears it.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import com.allen.library.SuperButton;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.TopicRecordPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.TopicRecordAdapter;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Implements the adapter's all-check callback so that the bottom select-all label and icon follow
 * the user's individual row checks.
 */
public class TopicRecordActivity extends MvpActivity<TopicRecordPresenter> implements BaseView, OnRefreshLoadMoreListener,
        TopicRecordAdapter.onAllCheckListener {

    RecyclerView rvContent;
    SmartRefreshLayout refresh;
    ImageView ivAllcheck;
    TextView tvAllcheck;
    LinearLayout llAllcheck;
    SuperButton btnDel;
    RelativeLayout llBottom;
    TextView tvDel;
    ImageButton ivBackLeft;
    Button tvTitleLeft;
    Button tvTitleRight;

    /**
     * The empty wrapper is what is attached to the RecyclerView, so every notifyDataSetChanged
     * goes to it. It shows the empty layout when recordAdapter has no rows.
     */
    EmptyWrapper wrapperAdapter;
    TopicRecordAdapter recordAdapter;
    /**
     * Selected tab, 0 for the left title button and 1 for the right. It is sent with every request
     * and delete call.
     */
    int tabIndex = 0;

    /**
     * True while rows show checkboxes and the bottom delete bar is visible. resetDel flips it, and
     * refreshDel forces it to false.
     */
    boolean isDelMode;
    /**
     * While true, the tab buttons and the delete-mode toggle do nothing. refreshAdapter sets it
     * back to false.
     */
    public boolean isNetWork;

    @Override
    protected int setLayout() {
        return R.layout.activity_topic_record;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refresh;
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        rvContent.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        // The adapter wraps the presenter's datas list directly, so rows change only when the
        // presenter mutates that list and a notify follows.
        recordAdapter = new TopicRecordAdapter(mContext, getMvpPresenter().datas);
        recordAdapter.setOnAllCheckListener(this);
        wrapperAdapter = new EmptyWrapper(recordAdapter);
        View emptyView = View.inflate(mContext, R.layout.empty_layout, null);
        // MATCH_PARENT on both axes makes the empty layout fill the list area instead of wrapping
        // its content.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        wrapperAdapter.setEmptyView(emptyView);
        rvContent.setAdapter(wrapperAdapter);

        // One listener serves both gestures: pull-down calls onRefresh and scrolling to the bottom
        // calls onLoadMore.
        refresh.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Click handler for the views wired up by the view binding, dispatched on the clicked view's
     * id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_del:
                // A delete request goes to the presenter only when at least one row is checked,
                // and it carries the current tab and the checked records. Otherwise a toast is
                // shown.
                if (recordAdapter.hasCheckDel()) {
                    getMvpPresenter().del(tabIndex, recordAdapter.getCheck());
                } else {
                    AppToast.showToast("\u8bf7\u5148\u9009\u62e9\u8981\u5220\u9664\u7684\u8bb0\u5f55\uff01");
                }

                break;
            case R.id.iv_back_left:
                finish();
                break;
            case R.id.tv_title_left:
                // Tapping the tab that is already selected, or tapping during a request, is
                // ignored. Otherwise the selected tab's text turns white, the other turns to the
                // accent colour, and the tab's list is requested with true. For example, tapping
                // the right tab while tabIndex is 0 sets it to 1 and requests tab 1.
                if (tabIndex == 0 || isNetWork) {
                    return;
                }
                tabIndex = 0;
                tvTitleLeft.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvTitleRight.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccentDark));
                getMvpPresenter().request(tabIndex, true);
                break;
            case R.id.ll_allcheck:
                // The label text decides the action. If it shows the select-all text, every row is
                // checked; otherwise every row is unchecked. bottomAllCheck then swaps the label
                // for the next tap.
                if ("\u5168\u9009".equals(tvAllcheck.getText())) {
                    allCheck(true);
                } else {
                    allCheck(false);
                }
                break;
            case R.id.tv_title_right:
                if (tabIndex == 1 || isNetWork) {
                    return;
                }
                tabIndex = 1;
                tvTitleLeft.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccentDark));
                tvTitleRight.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                getMvpPresenter().request(tabIndex, true);
                break;
            // The tv_back_right view, bound as tvDel, toggles delete mode. The toggle is skipped
            // during a request or when the adapter has no records.
            case R.id.tv_back_right:
                if (isNetWork) {
                    return;
                }
                if (!ObjectUtil.isNullOrEmpty(recordAdapter.getAll())) {
                    resetDel();
                }
                break;
        }
    }

    /**
     * Checks or unchecks every row, redraws through the wrapper, and updates the bottom label and
     * icon to match.
     */
    private void allCheck(boolean all) {
        recordAdapter.allCheck(all);
        wrapperAdapter.notifyDataSetChanged();
        bottomAllCheck(all);
    }

    /**
     * When all rows are checked, the label switches away from the select-all text, so the next tap
     * in onClick takes the uncheck-all branch.
     */
    private void bottomAllCheck(boolean all) {
        if (all) {
            tvAllcheck.setText("\u53cd\u9009");
            ivAllcheck.setImageResource(R.drawable.dangqianxuanzhong);
        } else {
            tvAllcheck.setText("\u5168\u9009");
            ivAllcheck.setImageResource(R.drawable.dangqianweixuanzhong);
        }
    }


    /**
     * Flips delete mode and always resets the select-all label and icon to the unchecked state. It
     * shows or hides the bottom bar and switches the header text between its two labels.
     */
    private void resetDel() {
        isDelMode = !isDelMode;
        recordAdapter.reset(isDelMode);
        wrapperAdapter.notifyDataSetChanged();
        tvAllcheck.setText("\u5168\u9009");
        ivAllcheck.setImageResource(R.drawable.dangqianweixuanzhong);
        if (isDelMode) {
            llBottom.setVisibility(View.VISIBLE);
            tvDel.setText("\u53d6\u6d88");
        } else {
            llBottom.setVisibility(View.GONE);
            tvDel.setText("\u5220\u9664");
        }
    }

    /**
     * Leaves delete mode unconditionally, unlike resetDel, which toggles. This keeps the bottom
     * bar from staying open over an empty list.
     */
    private void refreshDel() {
        isDelMode = false;
        recordAdapter.reset(isDelMode);
        wrapperAdapter.notifyDataSetChanged();
        tvAllcheck.setText("\u5168\u9009");
        ivAllcheck.setImageResource(R.drawable.dangqianweixuanzhong);
        llBottom.setVisibility(View.GONE);
        tvDel.setText("\u5220\u9664");
    }


    /**
     * Called by the adapter when the rows' combined check state changes, so the bottom bar follows
     * checks made row by row.
     */
    @Override
    public void isAllCheck(boolean b) {
        bottomAllCheck(b);
    }

    @Override
    protected void onInvoke() {
        // autoRefresh starts the refresh animation and triggers onRefresh, which makes the first
        // load for the current tab.
        refresh.autoRefresh();
    }

    @Override
    protected TopicRecordPresenter createPresenter() {
        return new TopicRecordPresenter(this);
    }

    /**
     * View callback after the data changes. It ends both the refresh and the load-more animation,
     * whichever one was running, and clears isNetWork. If the list is now empty, it also leaves
     * delete mode.
     */
    @Override
    public void refreshAdapter() {
        wrapperAdapter.notifyDataSetChanged();
        refresh.finishRefresh();
        refresh.finishLoadMore();
        isNetWork = false;
        if (ObjectUtil.isNullOrEmpty(recordAdapter.getAll())) {
            refreshDel();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh requests the current tab with true, the same flag that a tab switch
        // uses.
        getMvpPresenter().request(tabIndex, true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more requests the current tab with false.
        getMvpPresenter().request(tabIndex, false);
    }
}
