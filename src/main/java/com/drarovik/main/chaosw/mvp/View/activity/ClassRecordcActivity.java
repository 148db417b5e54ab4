/*
 * Lists class records a page at a time and lets the user remove them. Pull-to-refresh and
 * load-more both call the presenter's requestgettiku, and refreshAdapter redraws through an
 * EmptyWrapper so an empty list shows a placeholder. The action bar's right text toggles delete
 * mode, in which the checkbox and its label select or clear every record. The delete button hands
 * the adapter's chosen records to the presenter.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.ClassRecordcPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.CourseRecordcAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.IMyNotesView;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 课程记录: paged class records; a tap resumes the class full screen, delete mode removes records.
 */
public class ClassRecordcActivity extends MvpActivity<ClassRecordcPresenter> implements IMyNotesView, OnRefreshLoadMoreListener {
    MyActionBar mb;
    SmartRefreshLayout smartrefreshlayout;
    RecyclerView rv;
    LinearLayout linearLayout;
    CheckBox checkBox;
    TextView btCheck;
    private EmptyWrapper emptyWrapper;
    private CourseRecordcAdapter courseRecordcAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_class_recordc;
    }

    @Override
    protected ClassRecordcPresenter createPresenter() {
        return new ClassRecordcPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mb = findViewById(R.id.mb);
        smartrefreshlayout = findViewById(R.id.smartrefreshlayout);
        rv = findViewById(R.id.rv);
        linearLayout = findViewById(R.id.ll);
        checkBox = findViewById(R.id.cb);
        btCheck = findViewById(R.id.bt_check);
        mb.setOnClickListener(this);
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads the presenter's data list directly, so new pages show after a notify
        // on the wrapper.
        courseRecordcAdapter = new CourseRecordcAdapter(this, R.layout.couse_iten7, mvpPresenter.data);
        // A null bean only redraws the list; a real record asks the presenter for the class's play
        // url.
        courseRecordcAdapter.setOnItemClickListener(bean -> {
            if (bean == null) emptyWrapper.notifyDataSetChanged();
            else mvpPresenter.getPayUrl(bean);
        });
        // Notifies go to this wrapper, not the inner adapter, so the empty view appears or
        // disappears correctly.
        emptyWrapper = new EmptyWrapper(courseRecordcAdapter);
        emptyWrapper.setEmptyView(setEmptyView("暂无课程记录", R.drawable.wukechengdatu));
        rv.setAdapter(emptyWrapper);
        // The checkbox and its text label share one action, so tapping either toggles select-all.
        checkBox.setOnClickListener(v -> mvpPresenter.checkIsAll());
        btCheck.setOnClickListener(v -> mvpPresenter.checkIsAll());
        findViewById(R.id.bt_delete).setOnClickListener(v -> mvpPresenter.deleteRecords(courseRecordcAdapter.delete()));
        // Starts the first load at once by firing onRefresh as if the user had pulled.
        smartrefreshlayout.autoRefresh();
    }

    @Override
    public void clickListener(View v) {
        super.clickListener(v);
        // Enters delete mode only when the list has records; with none the right-hand tap is
        // ignored.
        if (v.getId() == R.id.tv_back_right && courseRecordcAdapter.getSize() > 0)
            mvpPresenter.setDelete();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // true asks for a fresh load; onLoadMore passes false for the next page.
        mvpPresenter.requestgettiku(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mvpPresenter.requestgettiku(false);
    }

    @Override
    public void refreshAdapter() {
        // Ends both the refresh and the load-more animation, since either one may have started the
        // request.
        emptyWrapper.notifyDataSetChanged();
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadMore();
    }

    @Override
    public void allCheck() {
        courseRecordcAdapter.allCheck();
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void allInvertCheck() {
        courseRecordcAdapter.allInvertCheck();
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public String getCheckTextView() {
        return btCheck.getText().toString();
    }

    @Override
    public String getMyActionBarRight() {
        return mb.getTvRight();
    }

    @Override
    public void setCheckTextView(String string) {
        btCheck.setText(string);
    }

    @Override
    public void setMyActionBarRight(String s) {
        mb.setTvRight(s);
    }

    @Override
    public void delete(boolean b) {
        courseRecordcAdapter.setDelete(b);
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void setCheckBox(boolean checked) {
        checkBox.setChecked(checked);
    }

    @Override
    public void setLinearLayout(int visibility) {
        linearLayout.setVisibility(visibility);
    }

    /**
     * Both getters return the same layout, one for each interface spelling.
     */
    @Override
    public SmartRefreshLayout getSmartrefreshlayout() {
        return smartrefreshlayout;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartrefreshlayout;
    }
}
