/*
 * Shows the user's messages in a pull-to-refresh list and lets the user select and delete them in
 * batch. The presenter owns the data list and the adapter reads it directly, so the activity only
 * has to notify the wrapping empty-state adapter after the presenter changes it. Button text
 * carries the UI state. The select label decides whether the next click checks or clears all
 * items. The action-bar right text decides whether delete mode is entered or left.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseEmptyAdapter;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.MyMessagePresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.MyMessageAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.IMyMessageView;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MyMessageActivity extends MvpActivity<MyMessagePresenter> implements IMyMessageView,OnRefreshLoadMoreListener {

    BaseEmptyAdapter emptyAdapter;
    MyMessageAdapter messageAdapter;
    MyActionBar actionbar;
    RecyclerView rvContent;
    SmartRefreshLayout refresh;
    CheckBox cbAllselect;
    TextView btCheck;
    TextView btDelete;
    LinearLayout llBottom;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_message;
    }

    @Override
    protected MyMessagePresenter createPresenter() {
        return new MyMessagePresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The adapter receives the presenter's data list object itself, so the presenter has to
        // change that same list rather than assign a new one, or the screen keeps showing the old
        // items.
        messageAdapter = new MyMessageAdapter(mContext, mvpPresenter.data);
        // A tapped message and its position are passed to the presenter's readMessage.
        messageAdapter.setOnMessageClick((bean, position) -> {
            mvpPresenter.readMessage(bean, position);
        });

        //设置空数据布局
        emptyAdapter = new BaseEmptyAdapter(messageAdapter);

        //初始化适配器
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        rvContent.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rvContent.setAdapter(emptyAdapter);

        refresh.setOnRefreshLoadMoreListener(this);
        // Only pull-to-refresh is enabled, so the list never asks to load more. autoRefresh then
        // starts the first load through onRefresh, which calls requestData(true).
        refresh.setEnableLoadMore(false);
        actionbar.setOnClickListener(this);
        refresh.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mvpPresenter.requestData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mvpPresenter.requestData(true);
    }

    /**
     * Handles the four ids that MyMessageActivity_ViewBinding attaches click listeners to. The
     * checkbox and the select text take the same branch, so both follow the text label.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_check:
            case R.id.cb_allselect:
                checkIsAll(btCheck.getText().toString());
                break;
            //批量删除
            case R.id.bt_delete:
                // Passes the adapter's selected items to the presenter's del. The call goes out
                // even when nothing is selected.
                mvpPresenter.del(messageAdapter.getSelectData());
                break;
            //删除
            case R.id.tv_back_right:
                switchDelStatus((TextView) view);
                break;
        }
    }

    @Override
    public void refreshAdapter() {
        super.refreshAdapter();
        emptyAdapter.notifyDataSetChanged();
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    /**
     * The label is the source of truth, not the checkbox state. With "全选" every item is checked
     * and the label becomes "反选"; with "反选" the reverse happens. Any other text changes nothing. A
     * checkbox click has already toggled the checkbox, so setChecked here brings it back in line
     * with the label.
     */
    private void checkIsAll(String ctx) {
        if ("全选".equals(ctx)) {
            mvpPresenter.allCheck(true);
            emptyAdapter.notifyDataSetChanged();
            btCheck.setText("反选");
            cbAllselect.setChecked(true);
        } else if ("反选".equals(ctx)) {
            mvpPresenter.allCheck(false);
            emptyAdapter.notifyDataSetChanged();
            btCheck.setText("全选");
            cbAllselect.setChecked(false);
        }
    }

    /**
     * Toggles on the clicked view's own text. "删除" turns on the adapter's isDelete and shows
     * llBottom; "取消" turns it off and hides llBottom. Any other text is ignored.
     */
    private void switchDelStatus(TextView view) {
        if ("删除".equals(view.getText().toString())) {
            view.setText("取消");
            messageAdapter.isDelete = true;
            emptyAdapter.notifyDataSetChanged();//空视图也变化
            llBottom.setVisibility(View.VISIBLE);
        } else if ("取消".equals(view.getText().toString())) {
            view.setText("删除");
            messageAdapter.isDelete = false;
            emptyAdapter.notifyDataSetChanged();//空视图也变化
            llBottom.setVisibility(View.GONE);
        }
    }
}
