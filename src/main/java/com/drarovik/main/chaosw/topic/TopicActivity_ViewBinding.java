/*
 * Wires TopicActivity's view fields and click handling to the views in its window, and later
 * undoes that wiring. The constructor looks up each required view by id, casts it to the field's
 * type and stores it on the activity. For nine of those views it also attaches a separate click
 * listener object built from this binding and the activity, and keeps the view in a private field.
 * unbind reverses both steps, so a field added to or removed from the constructor must be matched
 * there.
 */
package com.drarovik.main.chaosw.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.widget.CustomViewPager;

public class TopicActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and nulled by unbind, which uses the null
   * state to detect a second unbind call.
   */
  private TopicActivity target;

  /**
   * Views that got a click listener are kept here, apart from the activity fields, because unbind
   * nulls the activity fields first and still needs these references to remove the listeners.
   */
  private View ivTopLeftView;
  private View ibLeftView;
  private View llSheetView;
  private View llCollectionView;
  private View llAnalysisView;
  private View llSubmitView;
  private View llDelView;
  private View ibRightView;
  private View sbtnErrorCorrectionView;

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target) {
    // Views are looked up from the window's decor view, so the activity's content view must
    // already be set; otherwise each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicActivity_ViewBinding(final TopicActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws IllegalStateException, naming the field and method in
    // this text, when the id is absent. A layout missing any of these ids therefore fails at bind
    // time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_top_left, "field 'ivTopLeft' and method 'onViewClicked'");
    // castView checks the found view against ImageButton and throws if the layout uses a different
    // widget type.
    target.ivTopLeft = Utils.castView(view, R.id.iv_top_left, "field 'ivTopLeft'", ImageButton.class);
    ivTopLeftView = view;
    // Each clickable view gets its own listener instance, and each listener class takes both this
    // binding and the activity.
    view.setOnClickListener(new TopicActivityClick1(this, target));
    // Views without a click handler are looked up and cast in one call. They are not kept in a
    // binding field, since unbind has no listener to remove from them.
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.tvPcontent = Utils.findRequiredViewAsType(source, R.id.tv_pcontent, "field 'tvPcontent'", RichText.class);
    target.llShareStem = Utils.findRequiredViewAsType(source, R.id.ll_share_stem, "field 'llShareStem'", LinearLayout.class);
    target.tvOptType = Utils.findRequiredViewAsType(source, R.id.tv_opt_type, "field 'tvOptType'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.ib_left, "field 'ibLeft' and method 'onViewClicked'");
    target.ibLeft = Utils.castView(view, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
    ibLeftView = view;
    view.setOnClickListener(new TopicActivityClick2(this, target));
    target.tvSheet = Utils.findRequiredViewAsType(source, R.id.tv_sheet, "field 'tvSheet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sheet, "field 'llSheet' and method 'onViewClicked'");
    target.llSheet = Utils.castView(view, R.id.ll_sheet, "field 'llSheet'", LinearLayout.class);
    llSheetView = view;
    view.setOnClickListener(new TopicActivityClick3(this, target));
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    llCollectionView = view;
    view.setOnClickListener(new TopicActivityClick4(this, target));
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_analysis, "field 'llAnalysis' and method 'onViewClicked'");
    target.llAnalysis = Utils.castView(view, R.id.ll_analysis, "field 'llAnalysis'", LinearLayout.class);
    llAnalysisView = view;
    view.setOnClickListener(new TopicActivityClick5(this, target));
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmit' and method 'onViewClicked'");
    target.llSubmit = Utils.castView(view, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    llSubmitView = view;
    view.setOnClickListener(new TopicActivityClickOne(this, target));
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_del, "field 'llDel' and method 'onViewClicked'");
    target.llDel = Utils.castView(view, R.id.ll_del, "field 'llDel'", LinearLayout.class);
    llDelView = view;
    view.setOnClickListener(new TopicActivityClickTwo(this, target));
    view = Utils.findRequiredView(source, R.id.ib_right, "field 'ibRight' and method 'onViewClicked'");
    target.ibRight = Utils.castView(view, R.id.ib_right, "field 'ibRight'", ImageButton.class);
    ibRightView = view;
    view.setOnClickListener(new TopicActivityClickThree(this, target));
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // vDivide is stored as a plain View, so no type check is made for it.
    target.vDivide = Utils.findRequiredView(source, R.id.v_divide, "field 'vDivide'");
    view = Utils.findRequiredView(source, R.id.sbtn_error_correction, "field 'sbtnErrorCorrection' and method 'onViewClicked'");
    target.sbtnErrorCorrection = Utils.castView(view, R.id.sbtn_error_correction, "field 'sbtnErrorCorrection'", SuperButton.class);
    sbtnErrorCorrectionView = view;
    view.setOnClickListener(new TopicActivityClickFour(this, target));
  }

  /**
   * Subclasses that override unbind must call this one, or the activity fields and listeners stay
   * in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    TopicActivity target = this.target;
    // The first call clears target, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later line throws, the binding already
    // counts as unbound.
    this.target = null;

    // After this, code that touches these views through the activity gets a NullPointerException.
    target.ivTopLeft = null;
    target.tvTopName = null;
    target.tvPcontent = null;
    target.llShareStem = null;
    target.tvOptType = null;
    target.tvNumber = null;
    target.pager = null;
    target.svContent = null;
    target.ibLeft = null;
    target.tvSheet = null;
    target.llSheet = null;
    target.llCollection = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.tvAnalysis = null;
    target.llAnalysis = null;
    target.tvSubmit = null;
    target.llSubmit = null;
    target.tvDel = null;
    target.llDel = null;
    target.ibRight = null;
    target.llBottom = null;
    target.vDivide = null;
    target.sbtnErrorCorrection = null;

    // Listeners are removed because each listener holds the activity. A view that
    // outlives the binding would otherwise keep the activity in memory.
    ivTopLeftView.setOnClickListener(null);
    ivTopLeftView = null;
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    llSheetView.setOnClickListener(null);
    llSheetView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llAnalysisView.setOnClickListener(null);
    llAnalysisView = null;
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;
    llDelView.setOnClickListener(null);
    llDelView = null;
    ibRightView.setOnClickListener(null);
    ibRightView = null;
    sbtnErrorCorrectionView.setOnClickListener(null);
    sbtnErrorCorrectionView = null;
  }
}
