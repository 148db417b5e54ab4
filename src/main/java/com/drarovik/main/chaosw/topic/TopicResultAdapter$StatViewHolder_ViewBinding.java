/*
 * Binds the progress bar and the total, correct, wrong and time text views of
 * TopicResultAdapter.StatViewHolder, then sets them to null in unbind.
 */
package com.drarovik.main.chaosw.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;

public class TopicResultAdapter$StatViewHolder_ViewBinding implements Unbinder {
  private TopicResultAdapter.StatViewHolder target;

  @UiThread
  public TopicResultAdapter$StatViewHolder_ViewBinding(TopicResultAdapter.StatViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming its field when its id is absent from the
    // source view; bindStats dereferences these fields without checks.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
    target.tvWorng = Utils.findRequiredViewAsType(source, R.id.tv_worng, "field 'tvWorng'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicResultAdapter.StatViewHolder target = this.target;
    // A repeated unbind throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvTotal = null;
    target.tvCorrect = null;
    target.tvWorng = null;
    target.tvTime = null;
  }
}
