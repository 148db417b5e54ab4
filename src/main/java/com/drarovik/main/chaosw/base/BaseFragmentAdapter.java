/*
 * Pager adapter backed by a list of fragments with optional tab titles. setFragments removes the
 * previous fragments from the FragmentManager and runs that removal at once, then swaps in the new
 * list and notifies the pager. Titles are looked up by the same position as fragments.
 */
package com.drarovik.main.chaosw.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.drarovik.main.chaosw.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

//頁面适配器
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // This constructor replaces the list without removing any fragments from the manager.
        this.fragments = fragments;
    }

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.mTitles = titles;
        // On first use the field still holds its empty initial list, so nothing is removed before
        // the new list is set.
        setFragments(fm, fragments, titles);
    }

    public void setFragments(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        this.mTitles = titles;
        if (this.fragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            // Executing pending transactions makes the removal take effect before
            // notifyDataSetChanged rebuilds the pages.
            fm.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title list gives "" for every page; a title list shorter than the
        // fragment list throws at the missing index.
        return !ObjectUtil.isNullOrEmpty(mTitles) ? mTitles.get(position) : "";
    }
}
