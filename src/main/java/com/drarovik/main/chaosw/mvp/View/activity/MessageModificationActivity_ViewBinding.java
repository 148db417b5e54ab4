/*
 * Connects MessageModificationActivity's view fields to the views in its layout and later clears
 * them. The two-argument constructor looks up twenty-two views by id under a root view and writes
 * each one into the matching field of the activity. The one-argument form uses the activity
 * window's decor view as that root, so it works only after the activity's content view has been
 * set. unbind releases the activity and nulls every field the constructor filled; it succeeds once
 * per binding.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.widget.ContainsEmojiEditText;
import com.drarovik.main.chaosw.widget.MyActionBar;

public class MessageModificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private MessageModificationActivity mb;

  @UiThread
  public MessageModificationActivity_ViewBinding(MessageModificationActivity mb) {
    // The decor view is the window's root, so every id in the activity's layout can be found
    // beneath it.
    this(mb, mb.getWindow().getDecorView());
  }

  @UiThread
  public MessageModificationActivity_ViewBinding(MessageModificationActivity target,
      View source) {
    mb = target;

    // Each lookup throws IllegalStateException, naming the field from the quoted description, if
    // the id is absent under source or the view there has another type; a layout missing any of
    // these ids fails here rather than later with a NullPointerException.
    mb.mb = Utils.findRequiredViewAsType(source, R.id.mb, "field 'mb'", MyActionBar.class);
    mb.edOriginalMobile = Utils.findRequiredViewAsType(source, R.id.ed_original_mobile, "field 'edOriginalMobile'", ContainsEmojiEditText.class);
    mb.edOriginalCode = Utils.findRequiredViewAsType(source, R.id.ed_original_code, "field 'edOriginalCode'", ContainsEmojiEditText.class);
    mb.tvOriginalCode = Utils.findRequiredViewAsType(source, R.id.tv_original_code, "field 'tvOriginalCode'", TextView.class);
    mb.btOriginal = Utils.findRequiredViewAsType(source, R.id.bt_original, "field 'btOriginal'", Button.class);
    mb.llOriginal = Utils.findRequiredViewAsType(source, R.id.ll_original, "field 'llOriginal'", LinearLayout.class);
    mb.edNewMobile = Utils.findRequiredViewAsType(source, R.id.ed_new_mobile, "field 'edNewMobile'", ContainsEmojiEditText.class);
    mb.edNewCode = Utils.findRequiredViewAsType(source, R.id.ed_new_code, "field 'edNewCode'", ContainsEmojiEditText.class);
    mb.tvNewCode = Utils.findRequiredViewAsType(source, R.id.tv_new_code, "field 'tvNewCode'", TextView.class);
    mb.btNew = Utils.findRequiredViewAsType(source, R.id.bt_new, "field 'btNew'", Button.class);
    mb.llNew = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'llNew'", LinearLayout.class);
    mb.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", ContainsEmojiEditText.class);
    mb.btName = Utils.findRequiredViewAsType(source, R.id.bt_name, "field 'btName'", Button.class);
    mb.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    mb.edEmalil = Utils.findRequiredViewAsType(source, R.id.ed_emalil, "field 'edEmalil'", ContainsEmojiEditText.class);
    mb.btEmalil = Utils.findRequiredViewAsType(source, R.id.bt_emalil, "field 'btEmalil'", Button.class);
    mb.llEmalil = Utils.findRequiredViewAsType(source, R.id.ll_emalil, "field 'llEmalil'", LinearLayout.class);
    mb.edPsdOld = Utils.findRequiredViewAsType(source, R.id.ed_psd_old, "field 'edPsdOld'", ContainsEmojiEditText.class);
    mb.edPsdNew = Utils.findRequiredViewAsType(source, R.id.ed_psd_new, "field 'edPsdNew'", ContainsEmojiEditText.class);
    mb.edPsdQr = Utils.findRequiredViewAsType(source, R.id.ed_psd_qr, "field 'edPsdQr'", ContainsEmojiEditText.class);
    mb.btPsd = Utils.findRequiredViewAsType(source, R.id.bt_psd, "field 'btPsd'", Button.class);
    mb.llPsd = Utils.findRequiredViewAsType(source, R.id.ll_psd, "field 'llPsd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageModificationActivity target = mb;
    // A second call finds the binding already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mb = null;

    // Nulling the fields drops the activity's references into the view tree once the binding is
    // released.
    target.mb = null;
    target.edOriginalMobile = null;
    target.edOriginalCode = null;
    target.tvOriginalCode = null;
    target.btOriginal = null;
    target.llOriginal = null;
    target.edNewMobile = null;
    target.edNewCode = null;
    target.tvNewCode = null;
    target.btNew = null;
    target.llNew = null;
    target.edName = null;
    target.btName = null;
    target.llName = null;
    target.edEmalil = null;
    target.btEmalil = null;
    target.llEmalil = null;
    target.edPsdOld = null;
    target.edPsdNew = null;
    target.edPsdQr = null;
    target.btPsd = null;
    target.llPsd = null;
  }
}
