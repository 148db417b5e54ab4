/*
 * Pager adapter that serves fragments and tab titles from two parallel arrays supplied by the
 * caller, giving one titled page per fragment. The page count comes from the fragment array, so
 * the titles array needs at least as many entries, or getPageTitle throws
 * ArrayIndexOutOfBoundsException.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public  class AuditionTabLayoutAdapter extends FragmentPagerAdapter {
    private Fragment[] mFragments;
    private Context mContext;
    private String[] tiles;
    public AuditionTabLayoutAdapter(FragmentManager fm, Context context, String[] tiles, Fragment[] mFragments) {
        super(fm);
        this.mContext = context;
        this.tiles = tiles;
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's fragment instance, so the pager works with those exact objects.
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tiles[position];
    }
}
