/*
 * Binds MyCourseActivity's action bar, RecyclerView and SmartRefreshLayout fields to views found
 * by id under a root view, which is the window's decor view by default, and nulls the three fields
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

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity mb;

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity mb) {
    this(mb, mb.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
    mb = target;

    // Each lookup throws IllegalStateException naming the field when its id is missing or the view
    // has a different type.
    mb.mb = Utils.findRequiredViewAsType(source, R.id.mb, "field 'mb'", MyActionBar.class);
    mb.rvMyCourse = Utils.findRequiredViewAsType(source, R.id.rv_my_course, "field 'rvMyCourse'", RecyclerView.class);
    mb.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseActivity target = mb;
    // Once the first unbind has cleared the held activity, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mb = null;

    target.mb = null;
    target.rvMyCourse = null;
    target.smartRefreshLayout = null;
  }
}
