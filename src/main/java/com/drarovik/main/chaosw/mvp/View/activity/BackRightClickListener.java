/*
 * Sends clicks on the product page's right-hand button to ProductDetailActivity.onViewClicked,
 * with the debouncing from Butter Knife's base class filtering rapid repeated taps.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackRightClickListener extends DebouncingOnClickListener {
  final ProductDetailActivity_ViewBinding binding;
  final ProductDetailActivity activity;

  BackRightClickListener(ProductDetailActivity_ViewBinding binding,
      ProductDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
