/*
 * Connects PaperDetailActivity's view fields to the views in its layout and attaches click
 * listeners to the practice-mode, exam-mode and left back views. The two-argument constructor
 * looks up each view by id and casts it to the field's type. A missing or mistyped view throws at
 * bind time, and the message names the field. It also keeps the clickable views, so unbind can
 * later detach their listeners. unbind clears the activity's fields and listeners, and a second
 * call throws.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.drarovik.main.chaosw.widget.NonScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PaperDetailActivity_ViewBinding implements Unbinder {

  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private PaperDetailActivity target;

  /**
   * Holds the clickable views only so unbind can remove their listeners; the activity does not
   * expose them as fields.
   */
  private View practiceModeClickView;
  private View examModeClickView;
  private View ivBackLeftClickView;

  @UiThread
  public PaperDetailActivity_ViewBinding(PaperDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must be inflated into the
    // activity's content before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaperDetailActivity_ViewBinding(final PaperDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the given class, and the quoted
    // text goes into that error message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyActionBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NonScrollListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    View view;
    // The practice-mode view is both a field and a click source, so it is found once, cast for the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_practice_mode, "field 'tvPracticeMode' and method 'onViewClicked'");
    target.tvPracticeMode = Utils.castView(view, R.id.tv_practice_mode, "field 'tvPracticeMode'", TextView.class);
    practiceModeClickView = view;
    // Each listener gets this binding and the target; what it does on a click lives in the
    // listener class.
    view.setOnClickListener(new PaperDetailClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_exam_mode, "field 'tvExamMode' and method 'onViewClicked'");
    target.tvExamMode = Utils.castView(view, R.id.tv_exam_mode, "field 'tvExamMode'", TextView.class);
    examModeClickView = view;
    view.setOnClickListener(new PaperDetailSecondClickListener(this, target));
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The back view is bound only for clicks, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back_left, "method 'onViewClicked'");
    ivBackLeftClickView = view;
    view.setOnClickListener(new PaperDetailThirdClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperDetailActivity target = this.target;
    // Fails fast on a second unbind instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tvName = null;
    target.tvYear = null;
    target.tvType = null;
    target.tvScore = null;
    target.tvTime = null;
    target.tvNumber = null;
    target.listView = null;
    target.scrollView = null;
    target.refresh = null;
    target.tvPracticeMode = null;
    target.tvExamMode = null;
    target.llBottom = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach an
    // activity whose fields are null.
    practiceModeClickView.setOnClickListener(null);
    practiceModeClickView = null;
    examModeClickView.setOnClickListener(null);
    examModeClickView = null;
    ivBackLeftClickView.setOnClickListener(null);
    ivBackLeftClickView = null;

  }
}
