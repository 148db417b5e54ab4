/*
 * Binds MyPackageCourseActivity's action bar, course list and refresh layout fields to views in
 * its layout. Each view is required, so a missing ID fails at bind time with the field's name.
 * unbind clears the fields and can run only once.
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

public class MyPackageCourseActivity_ViewBinding implements Unbinder {
  private MyPackageCourseActivity target;

  @UiThread
  public MyPackageCourseActivity_ViewBinding(MyPackageCourseActivity target) {
    // When no source view is given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPackageCourseActivity_ViewBinding(MyPackageCourseActivity target, View source) {
    this.target = target;

    target.mb = Utils.findRequiredViewAsType(source, R.id.mb, "field 'mb'", MyActionBar.class);
    target.rvPackageCourse = Utils.findRequiredViewAsType(source, R.id.rv_package_course, "field 'rvPackageCourse'", RecyclerView.class);
    // The ID rv_package_course maps to rvPackageCourse and smartrefreshlayout maps to
    // smartrefreshlayout. Renaming a layout ID breaks this lookup.
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPackageCourseActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws instead of clearing
    // them twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mb = null;
    target.rvPackageCourse = null;
    target.smartrefreshlayout = null;
  }
}
