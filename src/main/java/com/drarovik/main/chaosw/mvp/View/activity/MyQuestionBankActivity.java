/*
 * Shows the user's question-bank statistics and product list, with pull-to-refresh. initView sets
 * up the list, and onInvoke asks the presenter for data. The presenter answers through
 * returnMyQuestionList, which stores the bean and fills the progress circle, counters and list. A
 * pull-down repeats the same request. refreshAdapter ends the refresh animation. The back arrow's
 * click reaches onViewClicked through the view binding.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.MyQuestionBankPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.MyQuestionAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.MyQuestionBankView;
import com.drarovik.main.chaosw.mvp.model.MyQuestionBankBean;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.widget.CircleProgress;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.drarovik.main.chaosw.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyQuestionBankActivity extends MvpActivity<MyQuestionBankPresenter> implements MyQuestionBankView, OnRefreshListener {

    MyActionBar actionBar;
    CircleProgress progress;
    TextView tvCorrect;
    TextView tvTotal;
    RecyclerView rvQuestion;
    SmartRefreshLayout refresh;
    /**
     * Holds the rows; setUI replaces its contents with the bean's products.
     */
    MyQuestionAdapter adapter;

    private void initData() {
        mvpPresenter.getMyQuestionList();
    }

    private void initRV() {
        adapter = new MyQuestionAdapter(mContext);
        rvQuestion.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        rvQuestion.setLayoutManager(new LinearLayoutManager(mContext));
        rvQuestion.setAdapter(adapter);
        // The list refreshes only by pull-down; loading more is off.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(this);
    }

    /**
     * Last bean returned by the presenter. It stays null until the first response arrives.
     */
    MyQuestionBankBean questionBankBean;

    private void setUI() {
        // A null or empty bean leaves the previous UI untouched.
        if (!ObjectUtil.isNullOrEmpty(questionBankBean)) {
            // The circle gets the right count as progress against the done count, plus four theme
            // colors. For example, 8 right out of 10 done fills eight tenths.
            progress.setData(questionBankBean.getRightNumber(), questionBankBean.getDoneNumber(), true,
                    ContextCompat.getColor(mContext, R.color.colorPrimary),
                    ContextCompat.getColor(mContext, R.color.colorAccent),
                    ContextCompat.getColor(mContext, R.color.colorPrimary),
                    ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
            // With 8 right answers this shows "做对", a newline, then "8题".
            tvCorrect.setText("做对\n" + questionBankBean.getRightNumber() + "题");
            // This label uses the total number of questions, not the done count used by the
            // circle.
            tvTotal.setText("总题量\n" + questionBankBean.getTotalNumber() + "题");
            adapter.replaceAll(questionBankBean.getProducts());
        }


    }


    @Override
    protected int setLayout() {
        return R.layout.activity_my_question_bank;
    }

    @Override
    protected MyQuestionBankPresenter createPresenter() {
        return new MyQuestionBankPresenter(this);
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initRV();
    }

    @Override
    protected void onInvoke() {
        // The first load happens here; later loads come only from pull-to-refresh.
        initData();
    }

    @Override
    public void returnMyQuestionList(MyQuestionBankBean questionBankBean) {
        this.questionBankBean = questionBankBean;
        setUI();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mvpPresenter.getMyQuestionList();
    }

    @Override
    public void refreshAdapter() {
        super.refreshAdapter();
        // Stops the pull-down animation after the superclass's refresh handling.
        refresh.finishRefresh();
    }

    /**
     * Called from the binding's listener. Only the back arrow is handled, and it closes the
     * screen.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back_left) {
            finish();
        }
    }
}
