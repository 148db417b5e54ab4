/*
 * Hosts the four main tabs in a ViewPager tied to a TabLayout. TITLES is matched by position to
 * the fragments built in initView. startAction sends a tab number counted from 1 under
 * MainPresenter.INDEX, and initView turns mvpPresenter.index into a page index counted from 0.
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
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.MainPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.MainFragmentPagerAdapter;
import com.drarovik.main.chaosw.mvp.View.fragment.CourseFragment;
import com.drarovik.main.chaosw.mvp.View.fragment.LearningFragment;
import com.drarovik.main.chaosw.mvp.View.fragment.MineFragment;
import com.drarovik.main.chaosw.mvp.View.fragment.QuestionFragment;
import com.drarovik.main.chaosw.mvp.View.iview.IMainView;

/**
 * 主窗体: the course, question bank, learning and mine tabs. The "index" extra picks the tab,
 * counted from 1.
 */
public class MainActivity extends MvpActivity<MainPresenter> implements IMainView {
    /**
     * The order must match the fragments array in initView, because the adapter pairs titles and
     * pages by position.
     */
    private static final String[] TITLES = {"课程", "题库", "学习", "我的"};
    ViewPager vpMain;
    TabLayout tabMain;

    public static void startAction(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(MainPresenter.INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isCheckLogin() {
        return false;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        vpMain = findViewById(R.id.view_pager);
        tabMain = findViewById(R.id.tablayout);
        Fragment[] fragments = {new CourseFragment(), new QuestionFragment(), new LearningFragment(), new MineFragment()};
        // A limit equal to the page count keeps all four fragments alive when switching tabs.
        vpMain.setOffscreenPageLimit(fragments.length);
        vpMain.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), TITLES, fragments));
        tabMain.setupWithViewPager(vpMain);
        // Index 1 selects page 0 and 4 selects page 3; 0 or a negative value is clamped to page 0.
        vpMain.setCurrentItem(Math.max(mvpPresenter.index - 1, 0));
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }
}
