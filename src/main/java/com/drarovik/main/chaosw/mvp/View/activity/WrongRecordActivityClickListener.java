package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.a.b_2;

/**
 * Calls onViewClicked without the view, so every bound view triggers the same action.
 */
class WrongRecordActivityClickListener extends b_2 {
  final WrongRecordActivity_ViewBinding binding;

  final WrongRecordActivity activity;

  WrongRecordActivityClickListener(WrongRecordActivity_ViewBinding binding,
      WrongRecordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.onViewClicked();
  }
}
