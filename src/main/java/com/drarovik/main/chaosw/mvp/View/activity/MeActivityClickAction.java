/*
 * Click listener built on ButterKnife's debouncing base, which drops rapid repeat taps, and passes
 * each accepted click on to MeActivity's onClick.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeActivityClickAction extends DebouncingOnClickListener {
  final MeActivity_ViewBinding binding;

  final MeActivity activity;

  MeActivityClickAction(MeActivity_ViewBinding binding, MeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
