/*
 * Sends a debounced click on to TopicActivity.onViewClicked with the view. Clicks arriving before
 * the posted re-enable runs on that view are ignored.
 */
package com.drarovik.main.chaosw.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicActivityClickTwo extends DebouncingOnClickListener {
  final  TopicActivity_ViewBinding binding;
  final TopicActivity activity;

  TopicActivityClickTwo(TopicActivity_ViewBinding binding, TopicActivity activity) {
    this.binding = binding;
    this.activity = activity;
   }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
