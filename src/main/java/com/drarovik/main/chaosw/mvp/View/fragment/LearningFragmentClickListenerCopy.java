/*
 * Forwards a debounced click to LearningFragment.onClick, so rapid repeat clicks are dropped by
 * DebouncingOnClickListener; it holds the binding and fragment passed to its constructor.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LearningFragmentClickListenerCopy extends DebouncingOnClickListener {
  final LearningFragment_ViewBinding binding;

  final LearningFragment fragment;

  LearningFragmentClickListenerCopy(LearningFragment_ViewBinding binding, LearningFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
