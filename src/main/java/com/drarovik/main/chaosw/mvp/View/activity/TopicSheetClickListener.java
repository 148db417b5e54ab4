package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for TopicSheetActivity; the ButterKnife base class suppresses rapid
 * repeat taps, and each accepted click goes with its view to the activity's onClick.
 */
class TopicSheetClickListener extends DebouncingOnClickListener {
  final TopicSheetActivity_ViewBinding binding;

  final TopicSheetActivity activity;

  TopicSheetClickListener(TopicSheetActivity_ViewBinding binding,
                          TopicSheetActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
