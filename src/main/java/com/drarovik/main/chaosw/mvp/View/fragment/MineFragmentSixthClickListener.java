/*
 * Routes a click to MineFragment.onClick after ButterKnife's debounce check discards fast repeats,
 * and retains the binding and fragment given at construction.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineFragmentSixthClickListener extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;
    final MineFragment target;

    MineFragmentSixthClickListener(MineFragment_ViewBinding mineFragment_ViewBinding, MineFragment mineFragment) {
        this.binding = mineFragment_ViewBinding;
        this.target = mineFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
