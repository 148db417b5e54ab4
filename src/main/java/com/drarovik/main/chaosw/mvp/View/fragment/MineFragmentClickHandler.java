/*
 * Another debounced click listener for MineFragment: ButterKnife's base class drops rapid repeats,
 * and doClick hands the surviving click's view to the fragment's onClick.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineFragmentClickHandler extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MineFragmentClickHandler(MineFragment_ViewBinding binding, MineFragment fragment) {
    this .binding = binding;
    this .fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
