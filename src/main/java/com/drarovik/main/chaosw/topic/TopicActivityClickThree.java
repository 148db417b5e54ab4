/*
 * Relays a debounced click to TopicActivity.onViewClicked(view). DebouncingOnClickListener ignores
 * repeat clicks until the re-enable it posts on the view runs.
 */
package com.drarovik.main.chaosw.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicActivityClickThree extends DebouncingOnClickListener {
  final  TopicActivity_ViewBinding binding;
  final TopicActivity activity;

  TopicActivityClickThree(TopicActivity_ViewBinding binding, TopicActivity activity) {
    this.binding = binding;
    this.activity = activity;
   }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
