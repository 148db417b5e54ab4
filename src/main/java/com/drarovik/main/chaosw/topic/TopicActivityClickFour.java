/*
 * Forwards a debounced click to TopicActivity.onViewClicked with the clicked view. Repeat clicks
 * are ignored until the re-enable posted on the clicked view runs.
 */
package com.drarovik.main.chaosw.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicActivityClickFour extends DebouncingOnClickListener {
  final  TopicActivity_ViewBinding binding;
  final TopicActivity activity;

  TopicActivityClickFour(TopicActivity_ViewBinding binding, TopicActivity activity) {
    this.binding = binding;
    this.activity = activity;
   }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
