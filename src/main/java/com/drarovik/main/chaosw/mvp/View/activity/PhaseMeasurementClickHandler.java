/*
 * Forwards a debounced click to PhaseMeasurementActivity.onClick. DebouncingOnClickListener drops
 * rapid repeat clicks. The binding reference is stored but not used here.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhaseMeasurementClickHandler extends DebouncingOnClickListener {
  final PhaseMeasurementActivity_ViewBinding binding;

  final PhaseMeasurementActivity activity;

  PhaseMeasurementClickHandler(PhaseMeasurementActivity_ViewBinding binding,
      PhaseMeasurementActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
