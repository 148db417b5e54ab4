/*
 * Debounced click listener that passes every click it does not filter out to the review history
 * activity's onClick, together with the clicked view, using the activity given at construction.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReviewHistoryClickListener extends DebouncingOnClickListener {
  final ReviewHistoryActivity_ViewBinding binding;
  final ReviewHistoryActivity activity;

  ReviewHistoryClickListener(ReviewHistoryActivity_ViewBinding binding,ReviewHistoryActivity activity){
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
