package com.drarovik.main.chaosw.topic;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards clicks on a bound view to TopicActivity.onViewClicked, which switches on the view.
 */
class TopicActivityClick2 extends b_2 {
  final TopicActivity_ViewBinding binding;

  final TopicActivity activity;

  TopicActivityClick2(TopicActivity_ViewBinding binding, TopicActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    this.activity.onViewClicked(view);
  }
}
