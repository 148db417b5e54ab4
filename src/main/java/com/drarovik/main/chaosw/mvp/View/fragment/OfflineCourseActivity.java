/*
 * Lists downloaded offline courses, with pull-to-refresh and a delete mode for picking and
 * removing entries. The list adapter shares the presenter's data1 list and sits inside an
 * EmptyWrapper, which is what the RecyclerView actually holds. Every change is therefore announced
 * on the wrapper, letting it swap between rows and the empty view. A refresh, started on each
 * onResume, asks the presenter for the course list, and the presenter answers through the
 * IOfflineCoureView callbacks such as refreshAdapter. The delete-mode toggle keeps its state in
 * tvDelete's text.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.OfflineCoursePresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.OfflineCourseAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.IOfflineCoureView;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import org.greenrobot.eventbus.EventBus;

public class OfflineCourseActivity extends MvpActivity<OfflineCoursePresenter> implements IOfflineCoureView,OnRefreshListener {



    /**
     * tvDelete's label doubles as the mode flag: DELETE means not editing, CANCEL means delete
     * mode is on.
     */
    public static final String DELETE = "删除";
    public static final String CANCEL = "取消";
    ImageView iv;
    public TextView tvDelete;
    RecyclerView recyclerview;
    CheckBox checkBox;
    TextView btCheck;
    TextView btDelete;
    LinearLayout linearLayout;
    SmartRefreshLayout refresh;
    private OfflineCourseAdapter offlineCourseAdapter;
    public EmptyWrapper emptyWrapper;




    /**
     * Lint's CheckResult warning is suppressed because the Disposables returned by subscribe are
     * not stored.
     */
    @SuppressLint("CheckResult")
    private void intEvent() {
        RxView.clicks(iv).subscribe(o -> finish());
        tvDelete.setOnClickListener(view ->{
            // With no courses there is nothing to manage, so the tap does nothing and the label
            // stays DELETE.
            if(offlineCourseAdapter.getSize()==0){
                return;
            }
            // All three lines read the current label, so setText must come last. For example, with
            // label DELETE the bottom bar is shown, the adapter enters delete mode and the label
            // becomes CANCEL; the next tap reverses each step.
            setLinearLayout(tvDelete.getText().equals(DELETE )? View.VISIBLE : View.GONE);
            delete(tvDelete.getText().equals(DELETE));
            tvDelete.setText(tvDelete.getText().equals(DELETE )? CANCEL : DELETE);
        } );
        RxView.clicks(checkBox).subscribe(aVoid -> {
            // The checkbox and the check button share this handler, and the presenter decides
            // whether all rows get selected or cleared.
            getMvpPresenter().checkIsAll();
            emptyWrapper.notifyDataSetChanged();
        });
        RxView.clicks(btCheck).subscribe(aVoid -> {
            getMvpPresenter().checkIsAll();
            emptyWrapper.notifyDataSetChanged();
        });
        RxView.clicks(btDelete).subscribe(aVoid -> {
            offlineCourseAdapter.delete();
            emptyWrapper.notifyDataSetChanged();
        });

        // The item-click callback only redraws the list, so per-row changes made by the adapter
        // become visible.
        offlineCourseAdapter.setOnItemClickListener(() -> emptyWrapper.notifyDataSetChanged());

    }



    private void intRecyclerView() {
        // Load-more is turned off, so onRefresh is the only path that loads data.
        refresh.setEnableLoadMore(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        offlineCourseAdapter = new OfflineCourseAdapter(this, R.layout.offline_course_iten, getMvpPresenter().data1);
        emptyWrapper = new EmptyWrapper(offlineCourseAdapter);
        // The wrapper shows this view whenever the adapter has no rows.
        emptyWrapper.setEmptyView(setEmptyView("暂无下载课程", R.drawable.wukechengdatu));

        recyclerview.setAdapter(emptyWrapper);
    }

    @Override
    public void allCheck() {
        //全选
        offlineCourseAdapter.allCheck(true);
        emptyWrapper.notifyDataSetChanged();

    }

    @Override
    public void allInvertCheck() {
        //反全选
        offlineCourseAdapter.allCheck(false);
        emptyWrapper.notifyDataSetChanged();

    }

    @Override
    public void delete(boolean isDelete) {
        //管理
        offlineCourseAdapter.setDelete(isDelete);
        emptyWrapper.notifyDataSetChanged();

    }

    @Override
    public String getCheckTextView() {
        return btCheck.getText().toString();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_offline_course;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // intRecyclerView must run first, because intEvent uses offlineCourseAdapter and
        // emptyWrapper, which it creates.
        intRecyclerView();
        intEvent();
        refresh.setOnRefreshListener(this);
    }

    @Override
    protected OfflineCoursePresenter createPresenter() {
        return new OfflineCoursePresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void refreshAdapter() {
        emptyWrapper.notifyDataSetChanged();
        // Called after the presenter has changed data1; redrawing the wrapper also covers
        // switching to or from the empty view.
        refresh.finishRefresh();
    }

    @Override
    public void setCheckBox(boolean b) {
        checkBox.setChecked(b);

    }

    @Override
    public void setCheckTextView(String text) {
        btCheck.setText(text);
    }

    @Override
    public void setLinearLayout(int visible) {
        linearLayout.setVisibility(visible);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().requestCourse();

    }
    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh calls onRefresh, so the course list is reloaded each time the activity comes
        // back to the foreground.
        refresh.autoRefresh();
    }
}
