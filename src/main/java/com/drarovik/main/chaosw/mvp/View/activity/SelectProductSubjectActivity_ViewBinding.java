/*
 * Binds three views of SelectProductSubjectActivity into its fields and attaches a click listener
 * to the back icon, and unbind undoes both. The one-argument constructor searches the activity's
 * decor view, so it must run after the activity's content view is set.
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

public class SelectProductSubjectActivity_ViewBinding implements Unbinder {
  private SelectProductSubjectActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the activity has no field of its
   * own for this view.
   */
  private View viewIvBackLeft;

  @UiThread
  public SelectProductSubjectActivity_ViewBinding(SelectProductSubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProductSubjectActivity_ViewBinding(final SelectProductSubjectActivity target,
      View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyActionBar.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The lookup for iv_back_left demands the view exist, just as the field lookups above do, so a
    // layout without this id fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back_left, "method 'onViewClicked'");
    viewIvBackLeft = view;
    // The listener receives both this binding and the activity.
    view.setOnClickListener(new SelectProductSubjectClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProductSubjectActivity target = this.target;
    // Because target is nulled on the first call, a second unbind call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.rvContent = null;
    target.refresh = null;

    viewIvBackLeft.setOnClickListener(null);
    viewIvBackLeft = null;
  }
}
