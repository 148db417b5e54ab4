/*
 * Looks up every view MyCoursePlayActivity needs from a root view and stores it in the activity's
 * package-visible fields; unbind later undoes this. Each lookup goes through ButterKnife's Utils,
 * which throws when an id is missing from the layout or the view has an unexpected type, and uses
 * the quoted description in the error message. Three radio buttons also get click listeners. Their
 * View references are kept in this binding only so that unbind can detach those listeners.
 * Construction has to come before unbind, and unbind may run only once.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.player.MyJZVideoPlayerStandard;
import com.drarovik.main.chaosw.widget.RecyclerScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCoursePlayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. A null value marks the bindings as already
   * cleared.
   */
  private MyCoursePlayActivity target;

  /**
   * Kept so that unbind can remove the listener set on the notes button. The matching activity
   * field is cleared separately.
   */
  private View rbNotesView;

  private View rbDirectoryView;

  private View rbAnswerView;

  /**
   * Uses the window's decor view as the search root, so every id must already be in the activity's
   * content hierarchy. If the layout has not been set yet, the required lookups throw.
   */
  @UiThread
  public MyCoursePlayActivity_ViewBinding(MyCoursePlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCoursePlayActivity_ViewBinding(final MyCoursePlayActivity target, View source) {
    this.target = target;

    // Temporary that is reused for the three views needing both a field and a listener. It is
    // reassigned before each use.
    View view;
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", MyJZVideoPlayerStandard.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    target.ll_teacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'll_teacher'", LinearLayout.class);
    target.rc_teacher = Utils.findRequiredViewAsType(source, R.id.rc_teacher, "field 'rc_teacher'", RecyclerView.class);
    target.rbNew = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'rbNew'", RadioButton.class);
    target.rbOld = Utils.findRequiredViewAsType(source, R.id.rb_old, "field 'rbOld'", RadioButton.class);
    target.rgYear = Utils.findRequiredViewAsType(source, R.id.rg_year, "field 'rgYear'", RadioGroup.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.ll_year = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'll_year'", LinearLayout.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // findRequiredView returns the raw View, which is needed three ways: for the cast field, for
    // the listener, and for the reference that unbind uses.
    view = Utils.findRequiredView(source, R.id.rb_notes, "field 'rbNotes' and method 'onClick'");
    target.rbNotes = Utils.castView(view, R.id.rb_notes, "field 'rbNotes'", RadioButton.class);
    rbNotesView = view;
    // The listener is built with this binding and the activity. The notes and answer buttons share
    // this listener class, while the directory button at the next step gets a different one.
    view.setOnClickListener(new MyCoursePlayActivityClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_directory, "field 'rbDirectory' and method 'onClick'");
    target.rbDirectory = Utils.castView(view, R.id.rb_directory, "field 'rbDirectory'", RadioButton.class);
    rbDirectoryView = view;
    view.setOnClickListener(new MyCoursePlayActivityClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.rb_answer, "field 'rbAnswer' and method 'onClick'");
    target.rbAnswer = Utils.castView(view, R.id.rb_answer, "field 'rbAnswer'", RadioButton.class);
    rbAnswerView = view;
    view.setOnClickListener(new MyCoursePlayActivityClickListener(this, target));
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", RecyclerScrollView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    // Here the field name differs from the id: iv_customer_service is stored in imageView. Further
    // down, iv_back goes to imageButton, log to mLog and tv_studio to bt_studio, so search by id
    // when tracing a layout element.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_customer_service, "field 'imageView'", ImageView.class);
    target.llDown = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'llDown'", LinearLayout.class);
    target.btAllDown = Utils.findRequiredViewAsType(source, R.id.bt_all_down, "field 'btAllDown'", Button.class);
    target.btManagementDown = Utils.findRequiredViewAsType(source, R.id.bt_management_down, "field 'btManagementDown'", Button.class);
    target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'tvSpace'", TextView.class);
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imageButton'", ImageView.class);
    target.relativeLayoutBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'relativeLayoutBack'", RelativeLayout.class);
    target.mLog = Utils.findRequiredViewAsType(source, R.id.log, "field 'mLog'", ImageView.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.rl_live = Utils.findRequiredViewAsType(source, R.id.rl_live, "field 'rl_live'", RelativeLayout.class);
    target.ll_is = Utils.findRequiredViewAsType(source, R.id.ll_is, "field 'll_is'", LinearLayout.class);
    target.ll_havent = Utils.findRequiredViewAsType(source, R.id.ll_havent, "field 'll_havent'", LinearLayout.class);
    target.bt_studio = Utils.findRequiredViewAsType(source, R.id.tv_studio, "field 'bt_studio'", Button.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_course = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tv_course'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoursePlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
    target.tvTitle = null;
    target.tvEvaluation = null;
    target.ll_teacher = null;
    target.rc_teacher = null;
    target.rbNew = null;
    target.rbOld = null;
    target.rgYear = null;
    target.tv_line = null;
    target.ll_year = null;
    target.tvDown = null;
    target.tvShare = null;
    target.rbNotes = null;
    target.rbDirectory = null;
    target.rbAnswer = null;
    target.rg = null;
    target.fl = null;
    target.scrollview = null;
    target.smartrefreshlayout = null;
    target.imageView = null;
    target.llDown = null;
    target.btAllDown = null;
    target.btManagementDown = null;
    target.tvSpace = null;
    target.tvExit = null;
    target.imageButton = null;
    target.relativeLayoutBack = null;
    target.mLog = null;
    target.rl_video = null;
    target.rl_live = null;
    target.ll_is = null;
    target.ll_havent = null;
    target.bt_studio = null;
    target.tv_distance = null;
    target.tv_tip = null;
    target.tv_course = null;

    // The listeners were built holding this binding and the activity. These saved views are the
    // only handles left once the activity fields are nulled, which is why they are kept here.
    rbNotesView.setOnClickListener(null);
    rbNotesView = null;
    rbDirectoryView.setOnClickListener(null);
    rbDirectoryView = null;
    rbAnswerView.setOnClickListener(null);
    rbAnswerView = null;
  }
}
