/*
 * Connects TopicResultActivity's view fields and click listeners to the inflated layout, and
 * undoes this in unbind. The constructor looks up each view by id under the source view and
 * assigns it to the activity's package-visible fields. It attaches one listener object per
 * clickable view and keeps those views so unbind can detach them. unbind may run only once.
 */
package com.drarovik.main.chaosw.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.widget.MyActionBar;

public class TopicResultActivity_ViewBinding implements Unbinder {
  private TopicResultActivity target;

  private View viewCheckAll;
  private View viewCheckError;
  private View viewBackLeft;

  @UiThread
  public TopicResultActivity_ViewBinding(TopicResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicResultActivity_ViewBinding(final TopicResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing, so the layout must contain each of these ids.
    target.mb = Utils.findRequiredViewAsType(source, R.id.mb, "field 'mb'", MyActionBar.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sbt_check_all, "field 'sbtCheckAll' and method 'onViewClicked'");
    target.sbtCheckAll = Utils.castView(view, R.id.sbt_check_all, "field 'sbtCheckAll'", SuperButton.class);
    viewCheckAll = view;
    // Each clickable view gets its own listener instance, built from this binding and the
    // activity.
    view.setOnClickListener(new TopicResultClickOne(this,target));
    view = Utils.findRequiredView(source, R.id.sbt_check_error, "field 'sbtCheckError' and method 'onViewClicked'");
    target.sbtCheckError = Utils.castView(view, R.id.sbt_check_error, "field 'sbtCheckError'", SuperButton.class);
    viewCheckError = view;
    view.setOnClickListener(new TopicResultClickTwo(this,target));
    viewBackLeft = Utils.findRequiredView(source, R.id.iv_back_left, "method 'onViewClicked' and method 'onViewClicked'");
    viewBackLeft.setOnClickListener(new TopicResultClickThree(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicResultActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mb = null;
    target.rvContent = null;
    target.sbtCheckAll = null;
    target.sbtCheckError = null;

    // Listeners built with the activity are detached before the view references are dropped.
    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
    viewCheckError.setOnClickListener(null);
    viewCheckError = null;
    viewBackLeft.setOnClickListener(null);
    viewBackLeft = null;
  }
}
