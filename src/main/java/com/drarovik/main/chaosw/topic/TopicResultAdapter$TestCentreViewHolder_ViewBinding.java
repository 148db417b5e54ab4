/*
 * Binds the nested site-list RecyclerView of TopicResultAdapter.TestCentreViewHolder and clears it
 * in unbind.
 */
package com.drarovik.main.chaosw.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;

public class TopicResultAdapter$TestCentreViewHolder_ViewBinding implements Unbinder {
  private TopicResultAdapter.TestCentreViewHolder target;

  @UiThread
  public TopicResultAdapter$TestCentreViewHolder_ViewBinding(
      TopicResultAdapter.TestCentreViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming rvTestcentre when the source view lacks rv_testcentre;
    // bindSites uses this field without a check.
    target.rvTestcentre = Utils.findRequiredViewAsType(source, R.id.rv_testcentre, "field 'rvTestcentre'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicResultAdapter.TestCentreViewHolder target = this.target;
    // Guards against a second unbind, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTestcentre = null;
  }
}
