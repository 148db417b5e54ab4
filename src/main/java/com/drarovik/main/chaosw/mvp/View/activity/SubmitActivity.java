/*
 * Shows two tabs of SubmitFragment, one per reply state, in a ViewPager linked to a TabLayout,
 * along with a button to ask a question and a back icon. initView wires the clicks, and the pager
 * is built later in the base class's onInvoke hook. No presenter is created for this screen.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.View.adapter.AuditionTabLayoutAdapter;
import com.drarovik.main.chaosw.mvp.View.fragment.SubmitFragment;
import com.drarovik.main.chaosw.util.SetTabLayout;

public class SubmitActivity extends MvpActivity {
    ImageView iv;
    //头部tab适配器
    private AuditionTabLayoutAdapter mAuditionTabLayoutAdapter;
    TabLayout tablayout;
    //提问
    TextView tvTw;
    //未答复
    public static final String WDF = "未答复";

    //已答复
    public static final String YDF = "已答复";

    ViewPager viewPager;

    /**
     * tiles and mFragments are filled in the same order, index 0 for WDF and index 1 for YDF, and
     * both go to the adapter together, so changing the order of one requires changing the other.
     */
    private String[] tiles = new String[]{WDF, YDF};
    private Fragment[] mFragments = new Fragment[2];

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        intEvent();

    }

    @Override
    protected void onInvoke() {
        super.onInvoke();
        initViewPager();
    }

    /**
     * CheckResult is suppressed because the Disposables returned by subscribe are dropped.
     */
    @SuppressLint("CheckResult")
    private void intEvent(){
        RxView.clicks(tvTw).subscribe(o -> {
            // Opens AskQuestionsActivity with two empty strings and the value 1.
            AskQuestionsActivity.startAction(SubmitActivity.this,"","",1);

        });
        RxView.clicks(iv).subscribe(o -> {
            finish();
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen runs with no presenter.
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_submit;
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        SubmitFragment history = SubmitFragment.newInstance(WDF);
        SubmitFragment historydd = SubmitFragment.newInstance(YDF);
        mFragments[0] = history;
        mFragments[1] = historydd;
        mAuditionTabLayoutAdapter = new AuditionTabLayoutAdapter(getSupportFragmentManager(), this, tiles, mFragments);

        viewPager.setAdapter(mAuditionTabLayoutAdapter);

        // Linking the TabLayout to the pager makes it create one tab per adapter page, titled from
        // tiles.
        tablayout.setupWithViewPager(viewPager);


        // Posted so the indicator is adjusted after the tabs have been laid out, with 20 passed
        // for both sides.
        viewPager.post(() -> SetTabLayout.setIndicator(tablayout, 20, 20));

    }
}
