package com.drarovik.main.chaosw.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the result screen to TopicResultActivity.onViewClicked with the
 * view. Repeat clicks are ignored until the posted re-enable runs.
 */
class TopicResultClickOne extends DebouncingOnClickListener {
  final  TopicResultActivity_ViewBinding binding;
  final TopicResultActivity activity;

  TopicResultClickOne(TopicResultActivity_ViewBinding binding, TopicResultActivity activity) {
    this.binding = binding;
    this.activity = activity;
   }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
