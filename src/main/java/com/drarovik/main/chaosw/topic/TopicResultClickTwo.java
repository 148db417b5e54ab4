package com.drarovik.main.chaosw.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Relays a debounced click to TopicResultActivity.onViewClicked(view). DebouncingOnClickListener
 * drops further clicks until the re-enable it posts on the view has run.
 */
class TopicResultClickTwo extends DebouncingOnClickListener {
  final  TopicResultActivity_ViewBinding binding;
  final TopicResultActivity activity;

  TopicResultClickTwo(TopicResultActivity_ViewBinding binding, TopicResultActivity activity) {
    this.binding = binding;
    this.activity = activity;
   }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
