/*
 * Passes a debounced click to TopicActivity.onViewClicked with the view. Further clicks are
 * dropped until the re-enable posted on that view has run.
 */
package com.drarovik.main.chaosw.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicActivityClickOne extends DebouncingOnClickListener {
  final  TopicActivity_ViewBinding binding;
  final TopicActivity activity;

  TopicActivityClickOne(TopicActivity_ViewBinding binding, TopicActivity activity) {
    this.binding = binding;
    this.activity = activity;
   }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
