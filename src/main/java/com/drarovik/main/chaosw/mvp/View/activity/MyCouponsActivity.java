/*
 * Builds one CouponsFragment per entry in tiles, each given its own title. The fragments are paged
 * in a ViewPager linked to a TabLayout under a titled action bar. The screen reuses the
 * activity_my_order layout and has no presenter.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.View.adapter.AuditionTabLayoutAdapter;
import com.drarovik.main.chaosw.mvp.View.fragment.CouponsFragment;
import com.drarovik.main.chaosw.widget.MyActionBar;

/**
 * 我的优惠券 (Mine tab): the coupon tabs to use / used / expired, one CouponsFragment each.
 */
public class MyCouponsActivity extends MvpActivity<BasePresenter> {
    private final String[] tiles = new String[]{"待使用", "已使用", "已过期"};

    @Override
    protected int setLayout() {
        return R.layout.activity_my_order;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Null leaves mvpPresenter unset on this screen.
        return null;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        MyActionBar mb = findViewById(R.id.mb);
        mb.setTitle("我的优惠券");
        mb.setOnClickListener(this);
        Fragment[] fragments = new Fragment[tiles.length];
        // Fragments and titles share indexes, so the tab titled "待使用" shows the fragment created
        // with that title.
        for (int i = 0; i < tiles.length; i++) fragments[i] = CouponsFragment.newInstance(tiles[i]);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new AuditionTabLayoutAdapter(getSupportFragmentManager(), this, tiles, fragments));
        // A limit equal to the tab count keeps all three fragments alive.
        viewPager.setOffscreenPageLimit(tiles.length);
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(viewPager);
    }
}
