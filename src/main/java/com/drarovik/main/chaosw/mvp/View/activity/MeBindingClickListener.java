/*
 * Debounced click listener for MeActivity; the ButterKnife base class suppresses rapid repeat
 * taps, and each accepted click reaches the activity's onClick with the tapped view.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeBindingClickListener extends DebouncingOnClickListener {
  final MeActivity_ViewBinding binding;

  final MeActivity activity;

  MeBindingClickListener(MeActivity_ViewBinding binding, MeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
