/*
 * Debounced click listener for the product and subject selection screen; ButterKnife's base class
 * filters taps that come too quickly, and each accepted click is forwarded with its view to the
 * activity's onViewClicked.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectProductSubjectClickListener extends DebouncingOnClickListener {
  final SelectProductSubjectActivity_ViewBinding binding;

  final SelectProductSubjectActivity activity;

  SelectProductSubjectClickListener(SelectProductSubjectActivity_ViewBinding binding,
                                    SelectProductSubjectActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
