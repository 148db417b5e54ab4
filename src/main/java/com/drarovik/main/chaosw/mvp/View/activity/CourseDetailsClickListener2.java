/*
 * Click listener on ButterKnife's debouncing base class, which drops taps that arrive before it
 * re-enables itself; each accepted click is passed, with the tapped view, to the course details
 * activity's onClick.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CourseDetailsClickListener2 extends DebouncingOnClickListener {
  final CourseDetailsActivity_ViewBinding binding;

  final CourseDetailsActivity activity;

  CourseDetailsClickListener2(CourseDetailsActivity_ViewBinding binding,
                              CourseDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
