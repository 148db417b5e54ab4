package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards every click it receives to MyCoursePlayActivity.onClick with the clicked view.
 */
class MyCoursePlayActivityClickHandler extends b_2 {
  final MyCoursePlayActivity_ViewBinding binding;

  final MyCoursePlayActivity activity;

  MyCoursePlayActivityClickHandler(MyCoursePlayActivity_ViewBinding binding,
      MyCoursePlayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.onClick(view);
  }
}
