/*
 * Debounced click handler for LearningFragment: DebouncingOnClickListener ignores repeated clicks
 * until it re-enables, and each click it lets through goes to the fragment's onClick.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LearningFragmentOnClickListener extends DebouncingOnClickListener {
    final LearningFragment_ViewBinding binding;
    final LearningFragment fragment;

    LearningFragmentOnClickListener(LearningFragment_ViewBinding binding, LearningFragment fragment) {

        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
