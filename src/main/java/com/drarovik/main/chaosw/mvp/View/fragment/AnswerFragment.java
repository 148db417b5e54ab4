/*
 * Shows the course question-and-answer list inside MyCoursePlayActivity, which owns the
 * pull-to-refresh layout. The adapter reads the presenter's data list directly, so refreshAdapter
 * only has to notify it and end the host's refresh and load-more states. Requests come from
 * lazyLoad, from an auto refresh on each resume, and from EventBus paging messages.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.event.EventBusMess;
import com.drarovik.main.chaosw.mvp.Presenter.AnswerPresenter;
import com.drarovik.main.chaosw.mvp.View.activity.MyCoursePlayActivity;
import com.drarovik.main.chaosw.mvp.View.adapter.AnswersAdapter;
import com.drarovik.main.chaosw.widget.RecycleViewDivider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/***
 *  当前类的功能；课程答疑列表
 */

public class AnswerFragment extends MvpFragment<AnswerPresenter> {


    @BindView(R.id.rv)
    RecyclerView rv;


    private AnswersAdapter answersAdapter;


    @Override
    protected AnswerPresenter createPresenter() {
        return new AnswerPresenter(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_answer;
    }

    @Override
    protected void lazyLoad() {
        // Passing true asks for the first page, matching the refresh branch of
        // onEventBusLoadMoreRefresh.
        getMvpPresenter().getAskanswer(true);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, View rootView) {

        // The guard avoids a second register call, which EventBus rejects with an exception, if
        // initView runs again for this instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        intRecyclerView();
        intAdapter();
    }


    private void intAdapter() {
        // Passes the presenter's data list itself, so the adapter sees whatever the presenter puts
        // into it.
        answersAdapter = new AnswersAdapter(mActivity, R.layout.answers_iten1, getMvpPresenter().data);
        rv.setAdapter(answersAdapter);
    }

    private void intRecyclerView() {
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL);
        recycleViewDivider.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.question_bank_item_divider));
        rv.addItemDecoration(recycleViewDivider);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        ((MyCoursePlayActivity)getActivity()).getSmartrefreshlayout().autoRefresh();
    }

    /**
     * @des:刷新适配器 和smartrefreshlayout 状态
     */
    @Override
    public void refreshAdapter() {
        answersAdapter.notifyDataSetChanged();
        ((MyCoursePlayActivity)getActivity()).getSmartrefreshlayout().finishLoadMore();
        ((MyCoursePlayActivity)getActivity()).getSmartrefreshlayout().finishRefresh();
    }


    @Subscribe
    public void onEventBusLoadMoreRefresh(EventBusMess mess) {
        // Only messages with code 4 and index 2 belong to this list; a load-more message fetches
        // with false and a refresh fetches with true.
        if (mess.code == 4 && mess.index == 2) {
            if (mess.isLoadMore) {
                getMvpPresenter().getAskanswer(false);
            } else getMvpPresenter().getAskanswer(true);
        }
    }
}
