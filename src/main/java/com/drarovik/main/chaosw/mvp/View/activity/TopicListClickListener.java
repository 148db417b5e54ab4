package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for TopicListActivity; the ButterKnife base class drops rapid repeat
 * taps, and each accepted click is sent with its view to onViewClicked.
 */
class TopicListClickListener extends DebouncingOnClickListener {
  final TopicListActivity_ViewBinding binding;

  final TopicListActivity activity;

  TopicListClickListener(TopicListActivity_ViewBinding binding, TopicListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
