/*
 * Fills ErrorCorrectionActivity's view fields by looking up ids in a root view, and sets them back
 * to null on unbind. Every lookup is required, so a layout that lacks one of these ids fails while
 * binding, with an exception that names the field. The binder keeps its target only between
 * binding and unbind, and a second unbind throws.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.widget.MyActionBar;

public class ErrorCorrectionActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled; it is set to null on unbind, which is how a repeated
     * unbind is detected.
     */
    private ErrorCorrectionActivity target;

    @UiThread
    public ErrorCorrectionActivity_ViewBinding(ErrorCorrectionActivity errorCorrectionActivity) {
        // Searches the window's decor view, so the ids are found anywhere in the window's content.
        this(errorCorrectionActivity, errorCorrectionActivity.getWindow().getDecorView());
    }

    @UiThread
    public ErrorCorrectionActivity_ViewBinding(ErrorCorrectionActivity errorCorrectionActivity, View view) {
        this.target = errorCorrectionActivity;
        errorCorrectionActivity.actionbar = Utils.findRequiredViewAsType(view, R.id.actionbar, "field 'actionbar'", MyActionBar.class);
        // ivBack is bound as a plain View with no type check, through the iv_back_left id rather
        // than an id matching its name.
        errorCorrectionActivity.ivBack = Utils.findRequiredView(view, R.id.iv_back_left, "field 'ivBack'");
        errorCorrectionActivity.rbTypos = Utils.findRequiredViewAsType(view, R.id.rb_typos, "field 'rbTypos'", RadioButton.class);
        errorCorrectionActivity.rbAnswer = Utils.findRequiredViewAsType(view, R.id.rb_answer, "field 'rbAnswer'", RadioButton.class);
        errorCorrectionActivity.rbAnaly = Utils.findRequiredViewAsType(view, R.id.rb_analy, "field 'rbAnaly'", RadioButton.class);
        errorCorrectionActivity.rbTitle = Utils.findRequiredViewAsType(view, R.id.rb_title, "field 'rbTitle'", RadioButton.class);
        errorCorrectionActivity.rbImg = Utils.findRequiredViewAsType(view, R.id.rb_img, "field 'rbImg'", RadioButton.class);
        errorCorrectionActivity.rbRests = Utils.findRequiredViewAsType(view, R.id.rb_rests, "field 'rbRests'", RadioButton.class);
        // The radio buttons above are found on their own, apart from this group, so all six fields
        // exist even though the activity only listens on the group.
        errorCorrectionActivity.rgErr = Utils.findRequiredViewAsType(view, R.id.rg_err, "field 'rgErr'", RadioGroup.class);
        errorCorrectionActivity.etContent = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'etContent'", EditText.class);
        errorCorrectionActivity.tvNumber = Utils.findRequiredViewAsType(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
        errorCorrectionActivity.rvImages = Utils.findRequiredViewAsType(view, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
        errorCorrectionActivity.tvSure = Utils.findRequiredViewAsType(view, R.id.tv_sure, "field 'tvSure'", SuperButton.class);
        errorCorrectionActivity.rootview = Utils.findRequiredViewAsType(view, R.id.rootview, "field 'rootview'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorCorrectionActivity errorCorrectionActivity = this.target;
        // A repeated call throws instead of quietly doing nothing.
        if (errorCorrectionActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this, each field is null, so any code that reaches these views after unbind would
        // throw NullPointerException.
        this.target = null;
        errorCorrectionActivity.actionbar = null;
        errorCorrectionActivity.ivBack = null;
        errorCorrectionActivity.rbTypos = null;
        errorCorrectionActivity.rbAnswer = null;
        errorCorrectionActivity.rbAnaly = null;
        errorCorrectionActivity.rbTitle = null;
        errorCorrectionActivity.rbImg = null;
        errorCorrectionActivity.rbRests = null;
        errorCorrectionActivity.rgErr = null;
        errorCorrectionActivity.etContent = null;
        errorCorrectionActivity.tvNumber = null;
        errorCorrectionActivity.rvImages = null;
        errorCorrectionActivity.tvSure = null;
        errorCorrectionActivity.rootview = null;
    }
}
