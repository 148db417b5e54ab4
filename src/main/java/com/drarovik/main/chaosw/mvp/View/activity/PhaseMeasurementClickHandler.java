package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.a.b_2;

/**
 * Passes a click on to PhaseMeasurementActivity.onClick, just as PhaseMeasurementClickListener
 * does.
 */
class PhaseMeasurementClickHandler extends b_2 {
  /**
   * Held but never read in the shown code.
   */
  final PhaseMeasurementActivity_ViewBinding binding;

  final PhaseMeasurementActivity activity;

  PhaseMeasurementClickHandler(PhaseMeasurementActivity_ViewBinding binding,
      PhaseMeasurementActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.onClick(view);
  }
}
