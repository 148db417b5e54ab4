package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.a.b_2;

/**
 * Passes a bound view's click on to PhaseMeasurementActivity.onClick.
 */
class PhaseMeasurementClickListener extends b_2 {
  /**
   * Held but never read in the shown code.
   */
  final PhaseMeasurementActivity_ViewBinding binding;

  final PhaseMeasurementActivity activity;

  PhaseMeasurementClickListener(PhaseMeasurementActivity_ViewBinding binding,
      PhaseMeasurementActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.onClick(view);
  }
}
