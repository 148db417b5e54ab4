/*
 * Passes a click on to LearningFragment.onClick, while DebouncingOnClickListener drops repeat
 * clicks that come in quick succession; it keeps the binding and fragment it was built with.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LearningFragmentClickListener2 extends DebouncingOnClickListener {
  final LearningFragment_ViewBinding binding;

  final LearningFragment fragment;

  LearningFragmentClickListener2(LearningFragment_ViewBinding binding, LearningFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
