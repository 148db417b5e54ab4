/*
 * Forwards each debounced click to MyQuestionBankActivity.onViewClicked with the clicked view,
 * letting the activity switch on its id. It holds the binding that created it.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyQuestionBankClickListener extends DebouncingOnClickListener {
  final MyQuestionBankActivity_ViewBinding binding;

  final MyQuestionBankActivity activity;

  MyQuestionBankClickListener(MyQuestionBankActivity_ViewBinding binding, MyQuestionBankActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
