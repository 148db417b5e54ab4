/*
 * Exam-category selection screen: it shows the presenter's list of categories, lets the user pick
 * one, saves the choice through UserDaoHelper and moves to MainActivity. The adapter shares the
 * presenter's data list, so the presenter fills it and refreshAdapter redraws and switches between
 * the list and the empty view.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.Presenter.SelectEaxmPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.SuperTestAdapter;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.ObjectUtil;

/**
 * 选考
 */
public class SelectEaxmActivity extends MvpActivity<SelectEaxmPresenter> implements BaseView {
    RecyclerView rvTest;
    SuperButton btnOk;
    TextView tvEmptyTip;
    View emptyRootview;
    SuperTestAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean isCheckLogin() {
        return false;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The empty view's tip doubles as a reload button; it starts hidden until a refresh finds
        // no data.
        tvEmptyTip.setText("重新加载");
        emptyRootview.setVisibility(View.GONE);
        adapter = new SuperTestAdapter(mContext, mvpPresenter.data, false);
        rvTest.setLayoutManager(new LinearLayoutManager(mContext));
        rvTest.setAdapter(adapter);
        initData();
    }

    private void initData() {
        // Asks the presenter to load categories; used both at start and on reload.
        mvpPresenter.request();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_empty_tip:
                initData();
                break;
            case R.id.btn_ok:
                // adapter.checkId holds the selected category; with none chosen a toast asks for a
                // choice and nothing is saved.
                if(ObjectUtil.isNullOrEmpty(adapter.checkId)){
                    AppToast.showToast("请选择考试类别");
                    return;
                }
                UserDaoHelper.savaExam(adapter.checkId,adapter.checkName);
                // next finishes this screen after starting MainActivity, so back does not return
                // to the selection.
                next();
                break;
        }
    }

    private void next() {
        MainActivity.startAction(mContext, 1);
        finish();
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, SelectEaxmActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void refreshAdapter() {
        super.refreshAdapter();
        adapter.notifyDataSetChanged();
        // An empty list shows the empty view with its reload tip and hides the RecyclerView;
        // otherwise the reverse.
        emptyRootview.setVisibility(adapter.getSize() > 0 ? View.GONE : View.VISIBLE);
        rvTest.setVisibility(adapter.getSize() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected SelectEaxmPresenter createPresenter() {
        return new SelectEaxmPresenter(this);
    }
}
