/*
 * Debounced click listener for the feedback result screen; the ButterKnife base class filters
 * rapid repeat taps, and each accepted click goes to the activity's onViewClicked with the tapped
 * view.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackResultClickListener extends DebouncingOnClickListener {
  final FeedBackResultActivity_ViewBinding binding;

  final FeedBackResultActivity activity;

  FeedBackResultClickListener(FeedBackResultActivity_ViewBinding binding,
                              FeedBackResultActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
