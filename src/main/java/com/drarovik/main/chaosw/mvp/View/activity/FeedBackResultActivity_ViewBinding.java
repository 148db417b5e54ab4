/*
 * Binds FeedBackResultActivity's list, refresh layout and action bar into the activity's fields,
 * and wires the back arrow to the activity through FeedBackResultClickListener. Each view is
 * looked up by id in the given root, and a missing id fails the lookup. unbind reverses the work
 * once: it nulls the fields and clears the listener.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeedBackResultActivity_ViewBinding implements Unbinder {
  private FeedBackResultActivity target;

  private View ivBackLeft;

  @UiThread
  public FeedBackResultActivity_ViewBinding(FeedBackResultActivity target) {
    // With no root given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackResultActivity_ViewBinding(final FeedBackResultActivity target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", MyActionBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back_left, "method 'onViewClicked'");
    ivBackLeft = view;
    view.setOnClickListener(new FeedBackResultClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    this.target = null;

    target.rvContent = null;
    target.refresh = null;
    target.actionbar = null;

    // The listener was built with this binding and the activity, so removing it stops clicks
    // reaching the activity after unbind.
    ivBackLeft.setOnClickListener(null);
    ivBackLeft = null;
  }
}
