/*
 * Finds the message screen's views and assigns them to MyMessageActivity's fields. It attaches
 * click listeners to four of them and keeps those four View references so unbind can detach the
 * listeners. Lookups throw when an id is absent or has the wrong type. The one-argument
 * constructor searches from the window's decor view. unbind clears everything and throws if called
 * a second time.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  private View cbAllselectView;

  private View btCheckView;

  private View btDeleteView;

  /**
   * tv_back_right gets a listener but no activity field, so this reference is the only handle used
   * to detach it.
   */
  private View tvBackRightView;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", MyActionBar.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_allselect, "field 'cbAllselect' and method 'onViewClicked'");
    target.cbAllselect = Utils.castView(view, R.id.cb_allselect, "field 'cbAllselect'", CheckBox.class);
    cbAllselectView = view;
    // Each of the four clickable views gets its own listener class, and all of them are built with
    // this binding and the activity.
    view.setOnClickListener(new MyMessageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bt_check, "field 'btCheck' and method 'onViewClicked'");
    target.btCheck = Utils.castView(view, R.id.bt_check, "field 'btCheck'", TextView.class);
    btCheckView = view;
    view.setOnClickListener(new MyMessageSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
    target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", TextView.class);
    btDeleteView = view;
    view.setOnClickListener(new MyMessageBackClickListener(this, target));
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The description names only the method, because there is no field to fill for this id.
    view = Utils.findRequiredView(source, R.id.tv_back_right, "method 'onViewClicked'");
    tvBackRightView = view;
    view.setOnClickListener(new MyMessageActivityClickListener(this, target));
  }

  /**
   * target is read and nulled before clearing, so a repeated call throws IllegalStateException
   * instead of touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.rvContent = null;
    target.refresh = null;
    target.cbAllselect = null;
    target.btCheck = null;
    target.btDelete = null;
    target.llBottom = null;

    cbAllselectView.setOnClickListener(null);
    cbAllselectView = null;
    btCheckView.setOnClickListener(null);
    btCheckView = null;
    btDeleteView.setOnClickListener(null);
    btDeleteView = null;
    tvBackRightView.setOnClickListener(null);
    tvBackRightView = null;
  }
}
