/*
 * Forwards debounced clicks, with the tapped view, to TopicActivity.onViewClicked. Butterknife's
 * DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs.
 */
package com.drarovik.main.chaosw.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicActivityClick5 extends DebouncingOnClickListener {
  final TopicActivity_ViewBinding binding;

  final TopicActivity activity;

  TopicActivityClick5(TopicActivity_ViewBinding binding, TopicActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
