/*
 * ButterKnife-style binding for WrongRecordActivity: the constructor looks up the required views
 * under the given root, assigns them to the activity's fields and attaches a click listener to the
 * back icon. unbind reverses this once, nulling the fields and detaching the listener; a second
 * call throws.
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

public class WrongRecordActivity_ViewBinding implements Unbinder {
  private WrongRecordActivity target;

  private View ivBackLeft;

  @UiThread
  public WrongRecordActivity_ViewBinding(WrongRecordActivity target) {
    // The window's decor view is used as the lookup root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongRecordActivity_ViewBinding(final WrongRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyActionBar.class);
    target.rvWrongRecord = Utils.findRequiredViewAsType(source, R.id.rv_wrong_record, "field 'rvWrongRecord'", RecyclerView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_left, "method 'onViewClicked'");
    ivBackLeft = view;
    view.setOnClickListener(new WrongRecordActivityClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongRecordActivity target = this.target;
    // A null target marks bindings that were already released, so unbind can only run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.rvWrongRecord = null;
    target.srRefresh = null;

    // Detaching the listener stops the back icon from keeping a reference to this binding and,
    // through it, to the activity.
    ivBackLeft.setOnClickListener(null);
    ivBackLeft = null;
  }
}
