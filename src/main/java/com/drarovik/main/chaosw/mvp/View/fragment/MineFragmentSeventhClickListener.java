/*
 * Delivers a click to MineFragment.onClick after ButterKnife's debounce check screens out rapid
 * repeats, keeping the binding and fragment it receives when it is constructed.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineFragmentSeventhClickListener extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;
    final MineFragment target;

    MineFragmentSeventhClickListener(MineFragment_ViewBinding mineFragment_ViewBinding, MineFragment mineFragment) {
        this.binding = mineFragment_ViewBinding;
        this.target = mineFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
