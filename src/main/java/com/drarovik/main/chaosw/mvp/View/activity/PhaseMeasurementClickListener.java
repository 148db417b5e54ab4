/*
 * Forwards a debounced click to PhaseMeasurementActivity.onClick, ignoring quick repeat clicks.
 * The stored binding reference is not read in this class.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhaseMeasurementClickListener extends DebouncingOnClickListener {
  final PhaseMeasurementActivity_ViewBinding binding;

  final PhaseMeasurementActivity activity;

  PhaseMeasurementClickListener(PhaseMeasurementActivity_ViewBinding binding,
      PhaseMeasurementActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
