/*
 * Debounced click listener that hands every click it lets through to the course details activity's
 * onClick, passing the clicked view along. The binding and activity references are fixed at
 * construction.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CourseDetailsClickListener extends DebouncingOnClickListener {
  final CourseDetailsActivity_ViewBinding binding;
  final CourseDetailsActivity activity;

  CourseDetailsClickListener(CourseDetailsActivity_ViewBinding binding,CourseDetailsActivity activity){
    this.binding = binding;
    this.activity = activity;
}
  @Override
  public void doClick(View view) {
   activity.onClick(view);
  }
}
