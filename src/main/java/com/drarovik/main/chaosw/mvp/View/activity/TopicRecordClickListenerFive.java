package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener on ButterKnife's debouncing base class for TopicRecordActivity; taps that come
 * before the base re-enables are dropped, and each accepted one reaches onClick with the tapped
 * view.
 */
class TopicRecordClickListenerFive extends DebouncingOnClickListener {
  final TopicRecordActivity_ViewBinding binding;

  final TopicRecordActivity activity;

  TopicRecordClickListenerFive(TopicRecordActivity_ViewBinding binding,
                               TopicRecordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
