/*
 * Connects PhaseMeasurementActivity's fields to its layout and routes clicks on the subject
 * picker, the start button and the back view to the activity's onClick. Each clickable view is
 * kept so unbind can remove its listener, and unbind may run only once.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.widget.MyActionBar;

public class PhaseMeasurementActivity_ViewBinding implements Unbinder {

  private PhaseMeasurementActivity target;

  private View sptvSubjectClickView;
  private View btnStartClickView;
  private View ivBackLeftClickView;

  @UiThread
  public PhaseMeasurementActivity_ViewBinding(PhaseMeasurementActivity target) {
    // Searches the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhaseMeasurementActivity_ViewBinding(final PhaseMeasurementActivity target, View source) {
    this.target = target;

    View view;
    // The subject view is looked up once and serves both as the sptvSubject field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.sptv_subject, "field 'sptvSubject' and method 'onClick'");
    target.sptvSubject = Utils.castView(view, R.id.sptv_subject, "field 'sptvSubject'", SuperTextView.class
    );
    sptvSubjectClickView = view;
    view.setOnClickListener(new PhaseMeasurementClickListener(this, target));
    target.mb = Utils.findRequiredViewAsType(source, R.id.mb, "field 'mb'", MyActionBar.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", SuperButton.class);
    btnStartClickView = view;
    view.setOnClickListener(new PhaseMeasurementClickHandler(this, target));
    // The back view only takes clicks; no field holds it.
    view = Utils.findRequiredView(source, R.id.iv_back_left, "method 'onClick'");
    ivBackLeftClickView = view;
    view.setOnClickListener(new PhaseMeasurementClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PhaseMeasurementActivity target = this.target;
    // A repeated unbind throws here, before any fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sptvSubject = null;
    target.mb = null;
    target.rvContent = null;
    target.btnStart = null;

    // Detaching the listeners stops clicks from calling onClick after the activity's fields have
    // been cleared.
    sptvSubjectClickView.setOnClickListener(null);
    sptvSubjectClickView = null;
    btnStartClickView.setOnClickListener(null);
    btnStartClickView = null;
    ivBackLeftClickView.setOnClickListener(null);
    ivBackLeftClickView = null;

  }
}
