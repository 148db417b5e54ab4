/*
 * Supplies one TopicFragment for each entry of the list, passing only the position, so each
 * fragment reads its bean from TopicClient. getItemPosition returns POSITION_NONE, so
 * notifyDataSetChanged, as called by remove, makes the pager recreate every page. setPrimaryItem
 * records the page currently shown for getCurrentFragment.
 */
package com.drarovik.main.chaosw.topic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class TopicPagerAdapter extends FragmentStatePagerAdapter {
    private List<TopicBean> list;
    private TopicFragment mCurrentFragment;

    /**
     * The list is kept by reference, and remove edits it in place, so the caller's list shrinks
     * too.
     */
    public TopicPagerAdapter(FragmentManager fm, List<TopicBean> list) {
        super(fm);
        this.list = list;
    }

    private TopicFragment createListFragments(int position) {
        TopicFragment analysisFragment = new TopicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TopicFragment.TOPIC_POS, position);
        analysisFragment.setArguments(bundle);
        return analysisFragment;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return createListFragments(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast holds because getItem only ever creates TopicFragment instances.
        mCurrentFragment = (TopicFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    /**
     * Null until the pager first sets a primary item.
     */
    public TopicFragment getCurrentFragment() {
        return mCurrentFragment;
    }
}
