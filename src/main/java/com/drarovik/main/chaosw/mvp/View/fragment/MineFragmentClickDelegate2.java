/*
 * Forwards every click that survives ButterKnife's debouncing to MineFragment.onClick. The base
 * class filters out quick repeat taps, so the fragment sees one call per deliberate click.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineFragmentClickDelegate2 extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MineFragmentClickDelegate2(MineFragment_ViewBinding binding, MineFragment fragment) {
    this .binding = binding;
    this .fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
