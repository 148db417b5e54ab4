/*
 * Butter Knife click listener that forwards each accepted click to LearningFragment.onClick;
 * DebouncingOnClickListener drops clicks that arrive before it re-enables after a previous click.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LearningFragmentClickListener extends DebouncingOnClickListener {

    final LearningFragment_ViewBinding binding;
    final LearningFragment fragment;

    LearningFragmentClickListener(LearningFragment_ViewBinding binding, LearningFragment fragment) {

        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }

}
