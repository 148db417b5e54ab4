/*
 * Forwards a debounced click to LearningFragment.onClick. LearningFragment_ViewBinding attaches it
 * to the solve-problem row, and onClick opens TopicRecordActivity for that row.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LearningFragmentClickListener3 extends DebouncingOnClickListener {
    final LearningFragment_ViewBinding binding;
    final LearningFragment target;

    LearningFragmentClickListener3(LearningFragment_ViewBinding learningFragment_ViewBinding, LearningFragment learningFragment) {
        this.binding = learningFragment_ViewBinding;
        this.target = learningFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
