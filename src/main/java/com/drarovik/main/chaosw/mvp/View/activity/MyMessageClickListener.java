/*
 * Forwards each debounced click to MyMessageActivity.onViewClicked with the clicked view, so the
 * activity tells views apart by id. It also keeps the binding that created it.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyMessageClickListener extends DebouncingOnClickListener {
  final MyMessageActivity_ViewBinding binding;

  final MyMessageActivity activity;

  MyMessageClickListener(MyMessageActivity_ViewBinding binding, MyMessageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
