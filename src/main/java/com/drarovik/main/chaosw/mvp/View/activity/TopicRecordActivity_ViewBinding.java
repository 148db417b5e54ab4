/*
 * Binds the record screen's views by id into the activity's fields and gives each of the six
 * clickable views its own listener object, built from this binding and the activity. It keeps
 * those clickable views so that unbind can detach their listeners. unbind clears the fields on the
 * activity and can run only once.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.drarovik.main.chaosw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the target activity until unbind, and holds each clickable view so that its listener can
 * be removed later.
 */
public class TopicRecordActivity_ViewBinding implements Unbinder {
  private TopicRecordActivity target;

  private View llAllcheckView;

  private View btnDelView;

  private View tvDelView;

  private View ivBackLeftView;

  private View tvTitleLeftView;

  private View tvTitleRightView;

  @UiThread
  public TopicRecordActivity_ViewBinding(TopicRecordActivity target) {
    // Searches the activity's whole window, through its decor view, for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicRecordActivity_ViewBinding(final TopicRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.ivAllcheck = Utils.findRequiredViewAsType(source, R.id.iv_allcheck, "field 'ivAllcheck'", ImageView.class);
    target.tvAllcheck = Utils.findRequiredViewAsType(source, R.id.tv_allcheck, "field 'tvAllcheck'", TextView.class);
    // Views that are clickable are looked up first and then cast separately, because the same view
    // is both stored in a field and given a listener. Their description therefore names both the
    // field and the onClick method.
    view = Utils.findRequiredView(source, R.id.ll_allcheck, "field 'llAllcheck' and method 'onClick'");
    target.llAllcheck = Utils.castView(view, R.id.ll_allcheck, "field 'llAllcheck'", LinearLayout.class);
    llAllcheckView = view;
    view.setOnClickListener(new TopicRecordBackClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onClick'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", SuperButton.class);
    btnDelView = view;
    view.setOnClickListener(new TopicRecordClickListenerTwo(this, target));
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    // The id tv_back_right is bound to the field tvDel, which is the header text that resetDel
    // switches.
    view = Utils.findRequiredView(source, R.id.tv_back_right, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_back_right, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new TopicRecordClickListenerThree(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back_left, "field 'ivBackLeft' and method 'onClick'");
    target.ivBackLeft = Utils.castView(view, R.id.iv_back_left, "field 'ivBackLeft'", ImageButton.class);
    ivBackLeftView = view;
    view.setOnClickListener(new TopicRecordClickListenerFour(this, target));
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onClick'");
    target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", Button.class);
    tvTitleLeftView = view;
    view.setOnClickListener(new TopicRecordClickListenerFive(this, target));
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", Button.class);
    tvTitleRightView = view;
    view.setOnClickListener(new TopicRecordClickListenerSix(this, target));
  }

  /**
   * Clears target first, so a second call finds null and throws instead of running the cleanup
   * twice. It then nulls each view field and removes each stored listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    TopicRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.refresh = null;
    target.ivAllcheck = null;
    target.tvAllcheck = null;
    target.llAllcheck = null;
    target.btnDel = null;
    target.llBottom = null;
    target.tvDel = null;
    target.ivBackLeft = null;
    target.tvTitleLeft = null;
    target.tvTitleRight = null;

    llAllcheckView.setOnClickListener(null);
    llAllcheckView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    ivBackLeftView.setOnClickListener(null);
    ivBackLeftView = null;
    tvTitleLeftView.setOnClickListener(null);
    tvTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
