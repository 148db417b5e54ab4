/*
 * Hands a debounced click on a paper detail view to the activity's onViewClicked, with the clicked
 * view.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaperDetailClickListener extends DebouncingOnClickListener {
  final PaperDetailActivity_ViewBinding binding;

  final PaperDetailActivity activity;

  PaperDetailClickListener(PaperDetailActivity_ViewBinding binding, PaperDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Reached only after the base class's debounce check, so quick repeat taps are dropped.
    activity.onViewClicked(view);
  }
}
