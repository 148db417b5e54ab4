/*
 * Forwards each debounced click to MeActivity.onClick with the tapped view. It keeps the binding
 * and activity references it was built with.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeActivityClickHandler extends DebouncingOnClickListener {
  final MeActivity_ViewBinding binding;

  final MeActivity activity;

  MeActivityClickHandler(MeActivity_ViewBinding binding, MeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
