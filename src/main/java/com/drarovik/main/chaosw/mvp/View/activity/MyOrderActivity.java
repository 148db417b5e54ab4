/*
 * Shows the user's orders as tabs, one for each order state, backed by a ViewPager. The tab that
 * opens first comes from an "index" extra supplied by startAction. initView reads that index and
 * builds one order fragment for each state. onInvoke then wires the fragments into the pager and
 * tab strip. The screen runs without a presenter.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.View.adapter.AuditionTabLayoutAdapter;
import com.drarovik.main.chaosw.mvp.View.fragment.MyOrderFragment;
import com.drarovik.main.chaosw.widget.MyActionBar;

public class MyOrderActivity extends MvpActivity<BasePresenter> {

    public static final String DFK = "待付款";

    public static final String TKZ = "已取消";

    public static final String YFK = "已付款";

    public static final String YTK = "已退课";

    /**
     * Tab titles, in the same order as the fragments stored in mFragments: unpaid at 0, paid at 1,
     * cancelled at 2.
     */
    private String[] tiles = new String[]{DFK, YFK, TKZ};

    private Fragment[] mFragments = new Fragment[3];

    /**
     * Tab selected on open. It defaults to 0 (unpaid) when the intent carries no "index" extra.
     */
    private int index = 0;

    private void initViewPager() {
        // The adapter receives mFragments, so intFragment must already have filled the array.
        mAuditionTabLayoutAdapter = new AuditionTabLayoutAdapter(getSupportFragmentManager(), this, tiles, mFragments);
        viewPager.setAdapter(mAuditionTabLayoutAdapter);
        tablayout.setupWithViewPager(viewPager);
        viewPager.post(new TabIndicatorRunnable(this));
        // A limit of 3 keeps all three tabs' fragments alive, so switching tabs does not recreate
        // their pages.
        viewPager.setOffscreenPageLimit(3);
        // For example, startAction(ctx, 1) opens the app on the paid-orders tab.
        viewPager.setCurrentItem(index);
    }

    MyActionBar mb;
    TabLayout tablayout;
    ViewPager viewPager;

    private void intFragment() {
        Fragment unpaidFragment = MyOrderFragment.newInstance(DFK);
        Fragment paidFragment = MyOrderFragment.newInstance(YFK);
        Fragment cancelledFragment = MyOrderFragment.newInstance(TKZ);

        mFragments[0] = unpaidFragment;
        mFragments[1] = paidFragment;
        mFragments[2] = cancelledFragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_my_order;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so mvpPresenter is null for this screen.
        return null;
    }

    public static void startAction(Context mContext, int index) {
        Intent intent = new Intent(mContext, MyOrderActivity.class);
        intent.putExtra("index", index);
        mContext.startActivity(intent);
    }

    private AuditionTabLayoutAdapter mAuditionTabLayoutAdapter;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The extra is read before the pager is built, so initViewPager can select the requested
        // tab.
        index = getIntent().getIntExtra("index", 0);
        mb.setOnClickListener(this);
        intFragment();
    }

    @Override
    protected void onInvoke() {
        super.onInvoke();
        initViewPager();
    }
}
