/*
 * Lists the user's notes with pull-to-refresh and load-more, and lets the user pick notes to
 * remove. Views are assigned by MyNotesActivity_ViewBinding. initView then registers with
 * EventBus, sets up the list, wraps the adapter in an EmptyWrapper and subscribes to clicks. The
 * presenter calls back through the IMyNotesView methods here to change labels, the checkbox, the
 * bottom bar and the adapter's delete mode. Every visible change goes through emptyWrapper,
 * because that is the adapter the RecyclerView holds.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.event.EventBusMess;
import com.drarovik.main.chaosw.mvp.Presenter.MyNotesPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.NotesAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.IMyNotesView;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.drarovik.main.chaosw.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyNotesActivity extends MvpActivity<MyNotesPresenter> implements IMyNotesView,OnRefreshLoadMoreListener {

    public static final String DELETE = "删除";
    public static final String CHECK_ALL = "全选";
    public static final String INVERTCHECK_ALL = "反选";
    public static final String CANCEL = "取消";

    public EmptyWrapper emptyWrapper;
    public NotesAdapter notesAdapter;

    MyActionBar mb;
    TextView btDelete;

    CheckBox checkBox;
    TextView btCheck;
    RecyclerView rv;
    SmartRefreshLayout smartrefreshlayout;
    LinearLayout linearLayout;

    @Override
    protected MyNotesPresenter createPresenter() {
        return new MyNotesPresenter(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_my_notes;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // EventBus throws when the same subscriber registers twice, so this check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        intRecyclerView();
        intAdapter();
        inEvent();
        mb.setOnClickListener(this);
    }
    @Override
    protected void onDestroy() {
        // Pairs with the registration in initView, so events stop reaching this activity once it
        // is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onInvoke() {
        // The first load starts here, not in initView. autoRefresh triggers onRefresh, which calls
        // getMyNote(true).
        super.onInvoke();
        smartrefreshlayout.autoRefresh();
    }

    private void intRecyclerView() {
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        RecycleViewDivider itemDecoration = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.question_bank_item_divider));
        rv.addItemDecoration(itemDecoration);
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    private void intAdapter() {
        notesAdapter = new NotesAdapter(this, mvpPresenter.data);
        // The wrapper shows the placeholder view whenever the notes adapter has no items.
        emptyWrapper = new EmptyWrapper<>(notesAdapter);
        emptyWrapper.setEmptyView(setEmptyView("暂无笔记", R.drawable.wubijiwushitidatu));
        rv.setAdapter(emptyWrapper);
    }

    @SuppressLint("CheckResult")
    private void inEvent() {
        //全选 反选
        com.jakewharton.rxbinding2.view.RxView.clicks(checkBox).subscribe(o -> {
            // The checkbox and the select text both call the presenter's checkIsAll, so either
            // click takes the same path and leads to the same result.
            getMvpPresenter().checkIsAll();
            emptyWrapper.notifyDataSetChanged();
        });
        //全选栏 反选
        com.jakewharton.rxbinding2.view.RxView.clicks(btCheck).subscribe(o -> {
            getMvpPresenter().checkIsAll();
            emptyWrapper.notifyDataSetChanged();
        });
        //点击删除
        com.jakewharton.rxbinding2.view.RxView.clicks(btDelete).subscribe(o -> mvpPresenter.removeNote(notesAdapter.delete()));
        //条目点击
        notesAdapter.setOnItemClickListener(() -> {
            // An item click only redraws through the wrapper, so the empty view and the row states
            // stay in step.
            emptyWrapper.notifyDataSetChanged();
        });
    }

    @Override
    public void refreshAdapter() {
        // Ends both the load-more and refresh indicators, because this one callback completes
        // either request.
        emptyWrapper.notifyDataSetChanged();
        smartrefreshlayout.finishLoadMore();
        smartrefreshlayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mvpPresenter.getMyNote(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mvpPresenter.getMyNote(true);
    }
    @Subscribe
    public void payUrlEventBusMessg(EventBusMess mess){
        if (mess!=null&&mess.code==3){
            mvpPresenter.getPayUrl(mess.less_id,mess.already_time);
        }
    }

    @Override
    public String getMyActionBarRight() {
        return mb.getTvRight().toString();
    }

    @Override
    public void delete(boolean isDelete) {
        notesAdapter.setDelete(isDelete);
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void clickListener(View v) {
        // The base class's handling runs first. For the right action-bar text, an empty list
        // returns early, so setDelete is never reached when there is nothing to select.
        super.clickListener(v);
        switch (v.getId()) {
            case R.id.tv_back_right:
                if (notesAdapter.getSize() == 0) {
                    return;
                }
                mvpPresenter.setDelete();
                break;
        }
    }

    @Override
    public void setMyActionBarRight(String ctx) {
        mb.setTvRight(ctx);
    }

    @Override
    public SmartRefreshLayout getSmartrefreshlayout() {
        return smartrefreshlayout;
    }

    @Override
    public void setCheckBox(boolean isChecked) {
        checkBox.setChecked(isChecked);
    }

    @Override
    public void setCheckTextView(String ctx) {
        btCheck.setText(ctx);
    }

    @Override
    public String getCheckTextView() {
        return btCheck.getText().toString();
    }

    @Override
    public void setLinearLayout(int visiblityStatus) {
        linearLayout.setVisibility(visiblityStatus);
    }

    @Override
    public void allCheck() {
        notesAdapter.allCheck();
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void allInvertCheck() {
        notesAdapter.allInvertCheck();
        emptyWrapper.notifyDataSetChanged();
    }


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartrefreshlayout;
    }


}
