/*
 * Sends clicks on the assessment page's back view to PhaseMeasurementActivity.onClick, where the
 * view id picks the action; Butter Knife's base class filters rapid repeated taps.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhaseMeasurementClickListener2 extends DebouncingOnClickListener {
  final PhaseMeasurementActivity_ViewBinding binding;
  final PhaseMeasurementActivity activity;

  PhaseMeasurementClickListener2(PhaseMeasurementActivity_ViewBinding binding,
      PhaseMeasurementActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
