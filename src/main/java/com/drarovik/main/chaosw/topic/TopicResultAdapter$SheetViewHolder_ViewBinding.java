/*
 * Binds the nested answer-sheet RecyclerView of TopicResultAdapter.SheetViewHolder and releases it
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

public class TopicResultAdapter$SheetViewHolder_ViewBinding implements Unbinder {
  private TopicResultAdapter.SheetViewHolder target;

  @UiThread
  public TopicResultAdapter$SheetViewHolder_ViewBinding(TopicResultAdapter.SheetViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming rvSheet if the source view has no rv_sheet id; bindSheet
    // uses the field without a check.
    target.rvSheet = Utils.findRequiredViewAsType(source, R.id.rv_sheet, "field 'rvSheet'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicResultAdapter.SheetViewHolder target = this.target;
    // Guards against a second unbind, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSheet = null;
  }
}
