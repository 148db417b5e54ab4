/*
 * Passes a click from a bound view to LearningFragment.onClick with that view; the ButterKnife
 * debouncing base class drops rapid repeat clicks before doClick runs.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LearningFragmentClickListener22 extends DebouncingOnClickListener {
  final LearningFragment_ViewBinding binding;

  final LearningFragment fragment;

  LearningFragmentClickListener22(final LearningFragment_ViewBinding binding,
      final LearningFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
