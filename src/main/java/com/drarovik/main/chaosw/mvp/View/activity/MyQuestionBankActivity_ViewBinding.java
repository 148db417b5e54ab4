/*
 * Binds MyQuestionBankActivity's six view fields to views in its layout, each required. It also
 * connects the back arrow's clicks to the activity through a listener object. unbind clears the
 * fields and detaches that click listener, and it may run only once.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.widget.CircleProgress;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyQuestionBankActivity_ViewBinding implements Unbinder {
  private MyQuestionBankActivity target;

  /**
   * The back-arrow view is kept so that unbind can remove its click listener.
   */
  private View ivBackLeft;

  @UiThread
  public MyQuestionBankActivity_ViewBinding(MyQuestionBankActivity target) {
    // Without a source view, the decor view of the activity's window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuestionBankActivity_ViewBinding(MyQuestionBankActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyActionBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleProgress.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The description text names onViewClicked and only appears in the error if the back arrow is
    // missing from the layout.
    View view = Utils.findRequiredView(source, R.id.iv_back_left, "method 'onViewClicked'");
    ivBackLeft = view;
    // The listener receives both this binding and the activity.
    view.setOnClickListener(new MyQuestionBankClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionBankActivity target = this.target;
    // After the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.progress = null;
    target.tvCorrect = null;
    target.tvTotal = null;
    target.rvQuestion = null;
    target.refresh = null;

    // Detaching the listener stops clicks from reaching the activity after unbind. Without this,
    // the view would keep a reference to the listener.
    ivBackLeft.setOnClickListener(null);
    ivBackLeft = null;
  }
}
