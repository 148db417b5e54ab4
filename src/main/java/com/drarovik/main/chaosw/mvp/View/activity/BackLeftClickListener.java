/*
 * Sends clicks on the product page's left back view to ProductDetailActivity.onViewClicked, using
 * Butter Knife's debouncing base so that rapid repeated taps are filtered.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackLeftClickListener extends DebouncingOnClickListener {
  final ProductDetailActivity_ViewBinding binding;
  final ProductDetailActivity activity;

  BackLeftClickListener(ProductDetailActivity_ViewBinding binding, ProductDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
