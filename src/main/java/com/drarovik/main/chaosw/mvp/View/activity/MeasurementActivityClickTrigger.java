package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards every click it receives to MeasurementActivity.onClick with the clicked view.
 */
class MeasurementActivityClickTrigger extends b_2 {
  final MeasurementActivity_ViewBinding binding;

  final MeasurementActivity activity;

  MeasurementActivityClickTrigger(MeasurementActivity_ViewBinding binding,
      MeasurementActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.onClick(view);
  }
}
