/*
 * Binds ModifyNotesActivity's seven view fields to the views found by id under a root view, and
 * clears them in unbind. The one-argument constructor uses the window's decor view as that root,
 * so the content view must already be set.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.widget.MyActionBar;

public class ModifyNotesActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until the first unbind, which sets it to null.
   */
  private ModifyNotesActivity mb;

  @UiThread
  public ModifyNotesActivity_ViewBinding(ModifyNotesActivity mb) {
    this(mb, mb.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNotesActivity_ViewBinding(ModifyNotesActivity target, View source) {
    mb = target;

    // A missing id, or a view of another type, makes findRequiredViewAsType throw
    // IllegalStateException quoting the field description.
    mb.mb = Utils.findRequiredViewAsType(source, R.id.mb, "field 'mb'", MyActionBar.class);
    mb.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    mb.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", Button.class);
    mb.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    mb.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    mb.tvWatchTime = Utils.findRequiredViewAsType(source, R.id.tv_watch_time, "field 'tvWatchTime'", TextView.class);
    mb.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNotesActivity target = mb;
    // A second unbind throws because the first has already cleared the held activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mb = null;

    target.mb = null;
    target.et = null;
    target.bt = null;
    target.tvName = null;
    target.iv = null;
    target.tvWatchTime = null;
    target.tvTime = null;
  }
}
