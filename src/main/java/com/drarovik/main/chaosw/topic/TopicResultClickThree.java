package com.drarovik.main.chaosw.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Handles a debounced click on the result screen by calling onViewClicked() with no arguments,
 * then onViewClicked(view), in that order. Repeat clicks wait for the posted re-enable.
 */
class TopicResultClickThree extends DebouncingOnClickListener {
  final  TopicResultActivity_ViewBinding binding;
  final TopicResultActivity activity;

  TopicResultClickThree(TopicResultActivity_ViewBinding binding, TopicResultActivity activity) {
    this.binding = binding;
    this.activity = activity;
   }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
    activity.onViewClicked(view);
  }
}
