/*
 * Debounced click listener for WrongRecordActivity. Unlike the other forwarders, it calls
 * onViewClicked with no arguments, so the clicked view is not passed on.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WrongRecordActivityClickListener extends DebouncingOnClickListener {
  final WrongRecordActivity_ViewBinding binding;

  final WrongRecordActivity activity;

  WrongRecordActivityClickListener(WrongRecordActivity_ViewBinding binding,
      WrongRecordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
