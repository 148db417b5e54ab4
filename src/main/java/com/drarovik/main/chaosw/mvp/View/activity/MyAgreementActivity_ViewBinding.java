/*
 * Binds MyAgreementActivity's action bar, RecyclerView and SmartRefreshLayout fields to views
 * found by id under a root view, which is the window's decor view by default, and nulls all three
 * in unbind.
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

public class MyAgreementActivity_ViewBinding implements Unbinder {
  private MyAgreementActivity mb;

  @UiThread
  public MyAgreementActivity_ViewBinding(MyAgreementActivity mb) {
    this(mb, mb.getWindow().getDecorView());
  }

  @UiThread
  public MyAgreementActivity_ViewBinding(MyAgreementActivity target, View source) {
    mb = target;

    // Each lookup throws IllegalStateException naming the field if its id is absent or the view
    // has another type, so a mismatched layout fails at binding time.
    mb.mb = Utils.findRequiredViewAsType(source, R.id.mb, "field 'mb'", MyActionBar.class);
    mb.rvMyAgreement = Utils.findRequiredViewAsType(source, R.id.rv_my_agreement, "field 'rvMyAgreement'", RecyclerView.class);
    mb.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAgreementActivity target = mb;
    // Throws on a repeated unbind; the first one has already cleared the held activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mb = null;

    target.mb = null;
    target.rvMyAgreement = null;
    target.smartRefreshLayout = null;
  }
}
