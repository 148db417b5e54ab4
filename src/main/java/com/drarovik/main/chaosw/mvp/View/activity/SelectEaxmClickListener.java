/*
 * Debounced click listener for SelectEaxmActivity; the ButterKnife base class ignores rapid repeat
 * taps, and each accepted click is passed with its view to onViewClicked.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectEaxmClickListener extends DebouncingOnClickListener {
  final SelectEaxmActivity_ViewBinding binding;

  final SelectEaxmActivity activity;

  SelectEaxmClickListener(SelectEaxmActivity_ViewBinding binding, SelectEaxmActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
