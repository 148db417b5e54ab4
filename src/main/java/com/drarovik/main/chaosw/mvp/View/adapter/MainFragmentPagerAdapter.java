/*
 * Serves a fixed array of fragments and a parallel array of titles to a pager. The page count
 * comes only from the fragment array, so tiles must hold at least as many entries, or getPageTitle
 * throws for the extra positions.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

    private Fragment[] mFragments;
    private String[] tiles;


    public MainFragmentPagerAdapter(FragmentManager fm,String[] tiles,Fragment[] mFragments) {
        super(fm);
        this.tiles = tiles;
        this.mFragments = mFragments;
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tiles[position];
    }
}
