/*
 * Evaluation-history screen showing three tabs, one ReviewHistoryFragment each, for the first,
 * full and stage evaluations. The pager and tab strip are built in onInvoke rather than initView,
 * and the back button, wired by the view binding, finishes the activity.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.View.adapter.AuditionTabLayoutAdapter;
import com.drarovik.main.chaosw.mvp.View.fragment.ReviewHistoryFragment;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.util.SetTabLayout;

/**
 * 测评历史记录
 */
public class ReviewHistoryActivity extends MvpActivity {
    public static final String JD = "阶段测评";
    public static final String QZ = "全真测评";
    public static final String SC = "首次测评";
    TabLayout tablayout;
    ViewPager viewPager;
    /**
     * Titles and mFragments share indices, so tab i shows the fragment created with tiles[i].
     */
    private String[] tiles = {SC, QZ, JD};
    private AuditionTabLayoutAdapter mAuditionTabLayoutAdapter;
    private Fragment[] mFragments = new Fragment[3];

    @Override
    protected int setLayout() {
        return R.layout.activity_review_history;
    }

    @Override
    protected void initView(@Nullable Bundle saveInstanceState) {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void initViewPager() {
        // Each fragment gets the same constant as its tab title, keeping index 0 SC, 1 QZ and 2
        // JD.
        Fragment fragment1 = ReviewHistoryFragment.newInstance(SC);
        Fragment fragment3 = ReviewHistoryFragment.newInstance(QZ);
        Fragment fragment4 = ReviewHistoryFragment.newInstance(JD);
        mFragments[0] = fragment1;
        mFragments[1] = fragment3;
        mFragments[2] = fragment4;

        mAuditionTabLayoutAdapter = new AuditionTabLayoutAdapter(getSupportFragmentManager(), this, tiles, mFragments);
        viewPager.setAdapter(mAuditionTabLayoutAdapter);
        // setupWithViewPager builds the tabs from the adapter, so the adapter must be set first.
        tablayout.setupWithViewPager(viewPager);
        // Posting to the pager defers the indicator adjustment until the queued layout work has
        // run.
        viewPager.post(() -> SetTabLayout.setIndicator(tablayout, 20, 20));
    }

    public static void startAction(Context context) {
        // Clears the current topic in TopicClient before launching.
        TopicClient.getInstance().setmTopic(null);
        Intent intent = new Intent(context, ReviewHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onInvoke() {
        initViewPager();
    }
}
