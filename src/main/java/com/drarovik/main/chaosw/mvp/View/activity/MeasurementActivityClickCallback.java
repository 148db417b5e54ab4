/*
 * Debounced click callback. Taps that pass the base class's filter reach
 * MeasurementActivity.onClick with the tapped view, so one activity method serves each view this
 * listener is set on.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeasurementActivityClickCallback extends DebouncingOnClickListener {
  final MeasurementActivity_ViewBinding binding;

  final MeasurementActivity activity;

  MeasurementActivityClickCallback(MeasurementActivity_ViewBinding binding,
      MeasurementActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
