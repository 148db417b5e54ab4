/*
 * Debounced click listener for MyCoursePlayActivity. Taps that pass the base class's repeat filter
 * are handed with their view to the activity's onClick.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCoursePlayActivityClickHandler extends DebouncingOnClickListener {
  final MyCoursePlayActivity_ViewBinding binding;

  final MyCoursePlayActivity activity;

  MyCoursePlayActivityClickHandler(MyCoursePlayActivity_ViewBinding binding,
      MyCoursePlayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
