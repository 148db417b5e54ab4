/*
 * Debounced click listener that forwards each accepted click to the exam selection activity's
 * onViewClicked with the clicked view, holding the activity given at construction.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectExamClickListener extends DebouncingOnClickListener {
  final SelectEaxmActivity_ViewBinding binding;
  final SelectEaxmActivity activity;

  SelectExamClickListener(SelectEaxmActivity_ViewBinding binding,SelectEaxmActivity activity){
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
