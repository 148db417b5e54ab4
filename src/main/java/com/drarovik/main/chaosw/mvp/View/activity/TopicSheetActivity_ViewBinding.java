/*
 * Binds the answer sheet's back icon, grid, action bar and three legend labels into the activity's
 * fields. It attaches a listener to the back icon and keeps that view so unbind can remove the
 * listener. Each lookup throws if the id is missing or the view has the wrong type.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.widget.MyActionBar;

public class TopicSheetActivity_ViewBinding implements Unbinder {
  private TopicSheetActivity target;

  private View ivBackLeftView;

  @UiThread
  public TopicSheetActivity_ViewBinding(TopicSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicSheetActivity_ViewBinding(final TopicSheetActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is fetched with findRequiredView and cast separately because the same view is
    // stored in ivBack and also receives the click listener. This is why its description mentions
    // both the field and onClick.
    view = Utils.findRequiredView(source, R.id.iv_back_left, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back_left, "field 'ivBack'", ImageView.class);
    ivBackLeftView = view;
    view.setOnClickListener(new TopicSheetClickListener(this,target));
    target.rvSheet = Utils.findRequiredViewAsType(source, R.id.rv_sheet, "field 'rvSheet'", RecyclerView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyActionBar.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
  }

  /**
   * Can run only once. target is nulled before the fields are cleared, so a second call throws.
   * The back icon's listener is removed and the stored view reference is dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    TopicSheetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvSheet = null;
    target.actionBar = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;

    ivBackLeftView.setOnClickListener(null);
    ivBackLeftView = null;
  }
}
